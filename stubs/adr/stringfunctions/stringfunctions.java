// Stand-in for the StringFunctions library: mainpage only creates one.
package adr.stringfunctions;

/**
 * Empty, unlike the library, which offers string methods.
 */
public class stringfunctions {
}
