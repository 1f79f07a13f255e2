// Stand-in for the RSImageProcessing library: mainpage only creates one.
package com.rootsoft.imageprocessing;

public class RSImageEffects {
}
