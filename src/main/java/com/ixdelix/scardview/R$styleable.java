/*
 * Maps the SCardView attribute set to positions. The array lists attribute IDs, and each
 * SCardView_* constant is the index of one entry, used to read values from a TypedArray obtained
 * with this array.
 */
package com.ixdelix.scardview;

public final class R$styleable {
   /**
    * From index 2 on, the entries are the R$attr IDs in the same order as the index constants
    * below. For example, SCardView_cardElevation is 5, and entry 5 equals R$attr.cardElevation.
    * Reordering the array without updating the constants makes reads return the wrong attribute.
    */
   public static final int[] SCardView = new int[]{16843071, 16843072, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968793, 2130968795, 2130968796, 2130968797, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917};
   /**
    * Index 0 is the android minWidth entry and index 1 is minHeight, even though minHeight is
    * declared first here.
    */
   public static final int SCardView_android_minHeight = 1;
   public static final int SCardView_android_minWidth = 0;
   public static final int SCardView_cardBackgroundColor = 2;
   public static final int SCardView_cardCornerRadius = 3;
   public static final int SCardView_cardCornerVisibility = 4;
   public static final int SCardView_cardElevation = 5;
   public static final int SCardView_cardLightDirection = 6;
   public static final int SCardView_cardLightDirectionRatio = 7;
   public static final int SCardView_cardMaxElevation = 8;
   public static final int SCardView_cardPreventCornerOverlap = 9;
   public static final int SCardView_cardShadowEndColor = 10;
   public static final int SCardView_cardShadowStartColor = 11;
   public static final int SCardView_cardUseCompatPadding = 12;
   public static final int SCardView_cardUseCornerArea = 13;
   public static final int SCardView_contentPadding = 14;
   public static final int SCardView_contentPaddingBottom = 15;
   public static final int SCardView_contentPaddingLeft = 16;
   public static final int SCardView_contentPaddingRight = 17;
   public static final int SCardView_contentPaddingTop = 18;

   private R$styleable() {
   }
}
