/*
 * Resource IDs for the card view styles: a base style, the default CardView, and its Dark and
 * Light forms.
 */
package com.ixdelix.scardview;

public final class R$style {
   public static final int Base_CardView = 2131951654;
   public static final int CardView = 2131951848;
   public static final int CardView_Dark = 2131951849;
   public static final int CardView_Light = 2131951850;

   private R$style() {
   }
}
