/*
 * Holds public static final int arrays of styleable attribute ids; seven are empty and four list
 * ids, with no methods or instance state.
 */
package app.styles;

public final class StyleableAttrs {
    
    // Styleable attribute id arrays
    public static final int[] EMPTY_DUPLICATE_A = {};
    public static final int[] EMPTY_ARRAY = {};
    public static final int[] EMPTY_DUPLICATE_B = {};
    public static final int[] EMPTY_DUPLICATE_C = {};
    public static final int[] EMPTY_DUPLICATE_D = {};
    public static final int[] EMPTY_DUPLICATE_E = {};
    public static final int[] EMPTY_DUPLICATE_F = {};
    /**
     * Each non-empty array here lists its ids in ascending numeric order.
     */
    public static final int[] TWO_ATTRIBUTES = { 2130969376, 2130969379 };
    public static final int[] FIVE_ATTRIBUTES = { 16842972, 16843551, 2130969198, 2130969355, 2130969726 };
    public static final int[] TWO_ATTRIBUTES_DUPLICATE = { 16842960, 2130968861 };
    public static final int[] EMPTY_DUPLICATE_H = {};
    /**
     * Its first id, 2130968861, also appears as the second id of TWO_ATTRIBUTES_DUPLICATE.
     */
    public static final int[] FIVE_ATTRIBUTES_DUPLICATE = { 2130968861, 2130969447, 2130969448, 2130969449, 2130969450 };
}
