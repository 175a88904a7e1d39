/*
 * Resource IDs for the card's default dimensions: compat shadow inset, default elevation and
 * default corner radius.
 */
package com.ixdelix.scardview;

public final class R$dimen {
   public static final int card_view_compat_inset_shadow = 2131165300;
   public static final int card_view_default_elevation = 2131165301;
   public static final int card_view_default_radius = 2131165302;

   private R$dimen() {
   }
}
