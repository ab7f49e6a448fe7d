/*
 * Returns the display string for the same category and item pairs that GameImages uses for
 * drawables, so one (imageType, imageID) pair can label its image. It reads the string from the
 * Context's resources in an if/else chain over categories 1 to 3 with items 1 to 9. Any other pair
 * gives null.
 */
package com.talverix.soundeffects;

import android.content.Context;

/**
 * getImageText is static and uses only the Context it is passed, so it needs no instance of this
 * class.
 */
public class GameText extends MainActivity {
    /**
     * The pairing follows the same numbering as GameImages.getImage; for example, (1, 4) gives
     * txt_animal4 here and the whale drawable there, so the two chains must change together to
     * keep labels matched to images.
     */
    public static String getImageText(Context mContext, int imageType, int imageID){
        // This stays null when the pair is outside categories 1 to 3 or items 1 to 9, and callers
        // displaying it should allow for that.
        String ReturnText = null;
        // Resources.getString resolves the entry for the Context's current configuration, so the
        // same pair can return different text under another locale.
        if (imageType == 1 & imageID == 1){
            ReturnText = mContext.getResources().getString(R.string.txt_animal1);
        } else if (imageType == 1 & imageID == 2){
            ReturnText = mContext.getResources().getString(R.string.txt_animal2);
        } else if (imageType == 1 & imageID == 3){
            ReturnText = mContext.getResources().getString(R.string.txt_animal3);
        } else if (imageType == 1 & imageID == 4){
            ReturnText = mContext.getResources().getString(R.string.txt_animal4);
        } else if (imageType == 1 & imageID == 5){
            ReturnText = mContext.getResources().getString(R.string.txt_animal5);
        } else if (imageType == 1 & imageID == 6){
            ReturnText = mContext.getResources().getString(R.string.txt_animal6);
        } else if (imageType == 1 & imageID == 7){
            ReturnText = mContext.getResources().getString(R.string.txt_animal7);
        } else if (imageType == 1 & imageID == 8){
            ReturnText = mContext.getResources().getString(R.string.txt_animal8);
        } else if (imageType == 1 & imageID == 9){
            ReturnText = mContext.getResources().getString(R.string.txt_animal9);
        } else if (imageType == 2 & imageID == 1){
            ReturnText = mContext.getResources().getString(R.string.txt_funny1);
        } else if (imageType == 2 & imageID == 2){
            ReturnText = mContext.getResources().getString(R.string.txt_funny2);
        } else if (imageType == 2 & imageID == 3){
            ReturnText = mContext.getResources().getString(R.string.txt_funny3);
        }  else if (imageType == 2 & imageID == 4){
            ReturnText = mContext.getResources().getString(R.string.txt_funny4);
        }  else if (imageType == 2 & imageID == 5){
            ReturnText = mContext.getResources().getString(R.string.txt_funny5);
        } else if (imageType == 2 & imageID == 6){
            ReturnText = mContext.getResources().getString(R.string.txt_funny6);
        } else if (imageType == 2 & imageID == 7){
            ReturnText = mContext.getResources().getString(R.string.txt_funny7);
        } else if (imageType == 2 & imageID == 8){
            ReturnText = mContext.getResources().getString(R.string.txt_funny8);
        } else if (imageType == 2 & imageID == 9){
            ReturnText = mContext.getResources().getString(R.string.txt_funny9);
        } else if (imageType == 3 & imageID == 1){
            ReturnText = mContext.getResources().getString(R.string.txt_human1);
        } else if (imageType == 3 & imageID == 2){
            ReturnText = mContext.getResources().getString(R.string.txt_human2);
        } else if (imageType == 3 & imageID == 3){
            ReturnText = mContext.getResources().getString(R.string.txt_human3);
        } else  if (imageType == 3 & imageID == 4){
            ReturnText = mContext.getResources().getString(R.string.txt_human4);
        }  else if (imageType == 3 & imageID == 5){
            ReturnText = mContext.getResources().getString(R.string.txt_human5);
        } else if (imageType == 3 & imageID == 6){
            ReturnText = mContext.getResources().getString(R.string.txt_human6);
        } else if (imageType == 3 & imageID == 7){
            ReturnText = mContext.getResources().getString(R.string.txt_human7);
        } else if (imageType == 3 & imageID == 8){
            ReturnText = mContext.getResources().getString(R.string.txt_human8);
        } else if (imageType == 3 & imageID == 9){
            ReturnText = mContext.getResources().getString(R.string.txt_human9);
        }
        // The result is the one matched string or null, with no default text.
        return ReturnText;
    }
}
