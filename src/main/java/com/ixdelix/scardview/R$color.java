/*
 * Resource IDs for the card's light and dark background colors and for the start and end colors of
 * its shadow.
 */
package com.ixdelix.scardview;

public final class R$color {
   public static final int bl_card_view_dark_background = 2131099812;
   public static final int bl_card_view_light_background = 2131099813;
   public static final int bl_card_view_shadow_end_color = 2131099814;
   public static final int bl_card_view_shadow_start_color = 2131099815;

   private R$color() {
   }
}
