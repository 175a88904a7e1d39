/*
 * Builds eight int tables, each indexed by a RuleModel constant's ordinal, that turn the constant
 * into a case number from HORIZONTAL_TOP = 1 through VERTICAL_CIRCULAR_RIGHT = 8. All eight tables
 * receive identical contents. The first is created in its field initializer and the rest inside
 * the static block, which also fills every table, so all are complete once the class has
 * initialized. A switch that reads table[model.ordinal()] gets a number tied to the constant
 * itself rather than to its position in RuleModel.
 */
package com.cytaro.rulerview;

// Ordinal lookup tables used by switch statements over RuleModel.
public final class RuleModelSwitchMap {

    /**
     * Sized by RuleModel.values().length, so a slot exists for every constant; a slot for any
     * constant not named in the static block keeps Java's default 0, which no case number uses.
     * Calling values() here also makes RuleModel initialize before any table exists. This
     * initializer runs before the static block because it comes first in the source, so the writes
     * at the top of the block find the array already allocated.
     */
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel = new int[RuleModel.values().length];
    /**
     * This and the six tables after it are final fields with no initializer, so Java requires the
     * static block to assign each exactly once; the block does so with a fresh array just before
     * filling it.
     */
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$;
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$$;
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$$$;
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$$$$;
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$;
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$;
    public static final int[] $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$;

    static {
        // Each ordinal slot gets its case number. Example: if RuleModel listed VERTICAL_LEFT
        // first, slot 0 would hold 5, so a switch on that constant would still reach case 5;
        // reordering RuleModel's constants changes which slot holds each number but not the number
        // itself.
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        // Repeats the same eight assignments into a second, separately allocated array; changing
        // one table leaves the others as they were, so keeping all eight identical means repeating
        // any edit to the mapping in each of them.
        $SwitchMap$com$cytaro$rulerview$RuleModel$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        // Each RuleModel.values() call returns a new array, used here only for its length, so
        // every table gets exactly one slot per constant.
        $SwitchMap$com$cytaro$rulerview$RuleModel$$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
        // The last table; once this block ends, every table maps HORIZONTAL_TOP's ordinal to 1 and
        // VERTICAL_CIRCULAR_RIGHT's ordinal to 8.
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$ = new int[RuleModel.values().length];
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.HORIZONTAL_TOP.ordinal()] = 1;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.HORIZONTAL_BOTTOM.ordinal()] = 2;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.HORIZONTAL_CIRCULAR_TOP.ordinal()] = 3;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.HORIZONTAL_CIRCULAR_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.VERTICAL_LEFT.ordinal()] = 5;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.VERTICAL_RIGHT.ordinal()] = 6;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.VERTICAL_CIRCULAR_LEFT.ordinal()] = 7;
        $SwitchMap$com$cytaro$rulerview$RuleModel$$$$$$$[RuleModel.VERTICAL_CIRCULAR_RIGHT.ordinal()] = 8;
    }
}
