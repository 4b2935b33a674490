// Stand-in for the game screen; the cocos2d-x engine is not rebuilt.
package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * Adds nothing to Activity; the splash tests expect it started next.
 */
public class AppActivity extends Activity {
}
