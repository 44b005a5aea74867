package com.bribetra.dot.autocapture;

import com.bribetra.dot.ui.animation.Animation;

/**
 * An animated drawable that can be started, stopped and cleared of its callbacks (the ui
 * package's Animation under the name the capture screens use).
 */
public interface AnimationController extends Animation {
}
