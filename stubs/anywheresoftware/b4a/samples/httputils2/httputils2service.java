// Stand-in for B4A's HttpUtils2 service: mainpage only names it; httpjob does the work.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
