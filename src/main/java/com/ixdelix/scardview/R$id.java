/*
 * Resource IDs for named values used by the card view: the corners LT, RT, LB and RB, the four
 * sides, none, and a set of no* options.
 */
package com.ixdelix.scardview;

public final class R$id {
   public static final int LB = 2131361810;
   public static final int LT = 2131361812;
   public static final int RB = 2131361823;
   public static final int RT = 2131361825;
   public static final int bottom = 2131362149;
   public static final int left = 2131363523;
   /**
    * Each no* ID names corners to leave out, either a whole side or a diagonal pair, as in
    * noLT_RBCorner.
    */
   public static final int noBottomCorner = 2131363962;
   public static final int noLT_RBCorner = 2131363963;
   public static final int noLeftCorner = 2131363965;
   public static final int noRT_LBCorner = 2131363966;
   public static final int noRightCorner = 2131363967;
   public static final int noTopCorner = 2131363968;
   public static final int none = 2131363991;
   public static final int right = 2131364297;
   public static final int top = 2131364930;

   private R$id() {
   }
}
