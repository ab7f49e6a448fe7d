/*
 * Maps a category number and a picture number to the name of an MP3 asset that
 * MainActivity.playSound opens. Categories 1, 2 and 3 each have pictures 1 to 9, giving 27 names.
 * These are checked in one if-else chain, and every lookup is logged.
 */
package com.talverix.soundeffects;

import android.util.Log;

public class Sound {
    private static final String TAG = "Sound";

    /**
     * Returns the first matching name, so each (soundType, imageID) pair has one result. For
     * example, (3, 2) returns "angry_baby.mp3" and (1, 3) returns "animal_elephant.mp3". Any pair
     * outside 1–3 by 1–9, such as (4, 1) or (1, 10), matches nothing and returns null.
     */
    public static String getSoundFile(int soundType, int imageID) {

        // Starts as null so that an unmatched pair needs no separate branch.
        String getSoundFile = null;
        if (soundType == 1 && imageID == 1)
            getSoundFile = "animal_lion_sound.mp3";

        else if (soundType == 1 && imageID == 2)
            getSoundFile = "animal_eagle_sound.mp3";

        else if (soundType == 1 && imageID == 3)
            getSoundFile = "animal_elephant.mp3";

        else if (soundType == 1 && imageID == 4)
            getSoundFile = "animal_whale.mp3";

        else if (soundType == 1 && imageID == 5)
            getSoundFile = "animal_horse_sound.mp3";

        else if (soundType == 1 && imageID == 6)
            getSoundFile = "animal_puppy.mp3";

        else if (soundType == 1 && imageID == 7)
            getSoundFile = "animal_chicken_sound.mp3";

        else if (soundType == 1 && imageID == 8)
            getSoundFile = "animal_red_panda.mp3";

        else if (soundType == 1 && imageID == 9)
            getSoundFile = "animal_crocodile.mp3";

        else if (soundType == 2 && imageID == 1)
            getSoundFile = "funny_frog_tennis.mp3";

        else if (soundType == 2 && imageID == 2)
            getSoundFile = "close_styrofoam_egg_container.mp3";

        else if (soundType == 2 && imageID == 3)
            getSoundFile = "puppy_whining.mp3";

        else if (soundType == 2 && imageID == 4)
            getSoundFile = "cartoon_pig.mp3";

        else if (soundType == 2 && imageID == 5)
            getSoundFile = "excited_chimpanzee.mp3";

        else if (soundType == 2 && imageID == 6)
            getSoundFile = "terrified_male_scream.mp3";

        else if (soundType == 2 && imageID == 7)
            getSoundFile = "banaana_roars.mp3";

        else if (soundType == 2 && imageID == 8)
            getSoundFile = "pug_yodelling.mp3";

        else if (soundType == 2 && imageID == 9)
            getSoundFile = "funny_crab.mp3";

        else if (soundType == 3 && imageID == 1)
            getSoundFile = "deep_male_breath.mp3";

        else if (soundType == 3 && imageID == 2)
            getSoundFile = "angry_baby.mp3";

        else if (soundType == 3 && imageID == 3)
            getSoundFile = "human_girls_giggling.mp3";

        else if (soundType == 3 && imageID == 4)
            getSoundFile = "human_smoker.mp3";

        else if (soundType == 3 && imageID == 5)
            getSoundFile = "human_baby.mp3";

        else if (soundType == 3 && imageID == 6)
            getSoundFile = "human_timber.mp3";

        else if (soundType == 3 && imageID == 7)
            getSoundFile = "man_laughing_to_himself.mp3";

        else if (soundType == 3 && imageID == 8)
            getSoundFile = "human_woman.mp3";

        else if (soundType == 3 && imageID == 9)
            getSoundFile = "human_children.mp3";

        // The log shows null for an unmatched pair, which ties a missing sound back to the numbers
        // that showImageScreen passed.
        Log.d(TAG, "getSoundFile: soundType: " + soundType + ", imageID: " + imageID + ", getSoundFile: " + getSoundFile);
        return getSoundFile;
    }

}
