/*
 * Integer resource IDs for the card view's custom XML attributes: background color, corner radius
 * and visibility, elevation and maximum elevation, light direction, shadow colors, padding flags
 * and content padding.
 */
package com.ixdelix.scardview;

/**
 * The same numbers appear, in this order, in R$styleable.SCardView, so changing an ID here without
 * changing that array breaks reading the attribute.
 */
public final class R$attr {
   public static final int cardBackgroundColor = 2130968783;
   public static final int cardCornerRadius = 2130968784;
   public static final int cardCornerVisibility = 2130968785;
   public static final int cardElevation = 2130968786;
   public static final int cardLightDirection = 2130968787;
   public static final int cardLightDirectionRatio = 2130968788;
   public static final int cardMaxElevation = 2130968789;
   public static final int cardPreventCornerOverlap = 2130968790;
   public static final int cardShadowEndColor = 2130968793;
   public static final int cardShadowStartColor = 2130968795;
   public static final int cardUseCompatPadding = 2130968796;
   public static final int cardUseCornerArea = 2130968797;
   public static final int cardViewStyle = 2130968798;
   public static final int contentPadding = 2130968913;
   public static final int contentPaddingBottom = 2130968914;
   public static final int contentPaddingLeft = 2130968915;
   public static final int contentPaddingRight = 2130968916;
   public static final int contentPaddingTop = 2130968917;

   /**
    * The private constructor stops this holder of constants from being instantiated.
    */
   private R$attr() {
   }
}
