package com.bribetra.iface;

import com.bribetra.iface.enums.KeypointID;

import app.geometry.FloatPoint;

import strings.StringScrambler;
import strings.StringDecoder;
import strings.StringCipher;

/**
 * Container for keypoints position and score
 *
 */
public class Keypoint {

    public final FloatPoint pos;
    public final Float score;
    public final KeypointID keypointId;

    /**
     * Creates keypoint with position, score and ID
     *
     * @param x x coordinate of the keypoint
     * @param y y coordinate of the keypoint
     * @param score score of the keypoint
     * @param keyID ID of the keypoint
     */
    public Keypoint(float x, float y, Float score, KeypointID keyID) {
        this.pos = new FloatPoint(x, y);
        this.score = score;
        this.keypointId = keyID;
    }

    /**
     * Gets type of keyID
     *
     * @return keyID type
     */
    public KeypointID getKeypointID() {
        return keypointId;
    }

    /**
     * Gets current position
     *
     * @return current position
     */
    public FloatPoint getPos() {
        return pos;
    }

    /**
     * Returns value of score of the keypoint
     *
     * @return value of score of the keypoint
     */
    public Float getScore() {
        return score;
    }

    @Override
    public String toString() {
        try {
            StringBuilder builder = new StringBuilder();
            int seed1 = StringCipher.seed();
            StringBuilder withId = builder
                    .append(StringCipher.decode(66, 5,  seed1 * 5 % seed1 == 0 ? "" : StringScrambler.decode(26, 108, "")))
                    .append(keypointId.toString());
            int seed2 = StringCipher.seed();
            StringBuilder withPos = withId
                    .append(StringCipher.decode(124, 3,  seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decode("",  87 ,  95 )))
                    .append(pos.toString());
            int seed3 = StringCipher.seed();
            return withPos
                    .append(StringCipher.decode(117, 4,  seed3 * 4 % seed3 == 0 ? "" : StringScrambler.decode(53, 70, "")))
                    .append(score).append("")
                    .toString();
        } catch (KeypointException x) {
            return null;
        }
    }
}
