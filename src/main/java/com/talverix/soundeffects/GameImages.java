/*
 * Turns a pair of integer codes, a group number and an item number, into a Drawable from the app's
 * resources. One static method walks a chain of equality tests and loads the single matching
 * drawable through ContextCompat. Callers need only a Context and the two codes, and the class
 * keeps no state between calls.
 */
package com.talverix.soundeffects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Although the class extends MainActivity, its only method is static and can be called without
 * creating an instance.
 */
public class GameImages extends MainActivity {
    /**
     * Matches imageType 1 to 3 with imageID 1 to 9, 27 pairs in all. Any other pair, including
     * zero or negative codes, matches no branch and yields null, so callers must check the result
     * before using it.
     */
    public static Drawable getImage(Context mContext, int imageType, int imageID){
        // Stays null unless one branch below assigns it.
        Drawable ReturnImage = null;
        // The & operator evaluates both comparisons every time, which costs only two int checks.
        // Branches are tried in order, so a call with type 3 and ID 9 fails 26 tests before it
        // matches.
        if (imageType == 1 & imageID == 1){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.animal_lion);
        } else if (imageType == 1 & imageID == 2){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.animal_eagle);
        } else if (imageType == 1 & imageID == 3){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.animal_elephant);
        } else if (imageType == 1 & imageID == 4){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.whale);
        } else if (imageType == 1 & imageID == 5){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.animal_horse);
        } else if (imageType == 1 & imageID == 6){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.dog);
        } else if (imageType == 1 & imageID == 7){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.chicken);
        } else if (imageType == 1 & imageID == 8){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.animals_red_panda);
        } else if (imageType == 1 & imageID == 9){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.crockodile);
        } else if (imageType == 2 & imageID == 1){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_frog);
        } else if (imageType == 2 & imageID == 2){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_eggs);
        } else if (imageType == 2 & imageID == 3){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_dog);
        }  else if (imageType == 2 & imageID == 4){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_pig);
        }  else if (imageType == 2 & imageID == 5){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_monkeyx);
        } else if (imageType == 2 & imageID == 6){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.dog_man);
        } else if (imageType == 2 & imageID == 7){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_banana);
        } else if (imageType == 2 & imageID == 8){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_pugx);
        } else if (imageType == 2 & imageID == 9){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.funny_crabx);
        } else if (imageType == 3 & imageID == 1){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.man_icon);
        } else if (imageType == 3 & imageID == 2){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.baby_icon);
        } else if (imageType == 3 & imageID == 3){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.girl_lagth);
        }  else if (imageType == 3 & imageID == 4){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.man_icon_2);
        }  else if (imageType == 3 & imageID == 5){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.baby_icon_2);
        } else if (imageType == 3 & imageID == 6){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.orange_man);
        } else if (imageType == 3 & imageID == 7){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.lagthing_man);
        } else if (imageType == 3 & imageID == 8){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.sad_face);
        } else if (imageType == 3 & imageID == 9){
            ReturnImage = ContextCompat.getDrawable(mContext, R.drawable.laugh);
        }
        // Returns the one drawable assigned above, or null when no pair matched.
        return ReturnImage;
    }
}
