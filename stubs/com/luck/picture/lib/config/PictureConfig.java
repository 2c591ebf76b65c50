/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib.config.PictureConfig), written
 * from the app's calls: CHOOSE_REQUEST (the request code the app passes to forResult and checks
 * in onActivityResult), and the selection modes the app passes as literals to selectionMode
 * (1 = single, 2 = multiple).
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
