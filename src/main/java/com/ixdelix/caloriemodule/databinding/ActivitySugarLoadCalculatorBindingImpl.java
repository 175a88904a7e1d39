/*
 * Keeps the sugar load calculator views in step with two variables, a food item and a view model,
 * plus the view model's weight label field. Setting a variable or replacing the label's value sets
 * a bit in dirtyFlags under synchronized(this) and requests a rebind. executeBindings later takes
 * a snapshot of those bits and writes only to the views they affect. The food item supplies the
 * name text or a select-food placeholder, the text's style and the GI badge background. The view
 * model's FoodAdvice, together with the item, decides whether the badge is hidden and feeds
 * tvTittle, and the weight label fills foodWeightTv.
 */
package com.ixdelix.caloriemodule.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdelix.caloriemodule.R;
import com.ixdelix.caloriemodule.BR;
import com.ixdelix.caloriemodule.bean.CalorySearchBean;
import com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculateViewModel;
import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;

public class ActivitySugarLoadCalculatorBindingImpl extends ActivitySugarLoadCalculatorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills. Slots 0 to 4 are
        // not in this map; they hold the root and the four views this binding writes to, so
        // numbering starts at 5 and the array size passed below is 31 (slots 0 to 30).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_tittle, 7);
        sViewsWithIds.put(R.id.input_hint_tv, 8);
        sViewsWithIds.put(R.id.recycler_time, 9);
        sViewsWithIds.put(R.id.search_container_cl, 10);
        sViewsWithIds.put(R.id.search_iv, 11);
        sViewsWithIds.put(R.id.go2photo_recognition_container, 12);
        sViewsWithIds.put(R.id.ll_gi_content, 13);
        sViewsWithIds.put(R.id.no_gi_show_container, 14);
        sViewsWithIds.put(R.id.no_gi_show_title_tv, 15);
        sViewsWithIds.put(R.id.no_gi_show_rv, 16);
        sViewsWithIds.put(R.id.no_gi_and_no_data_show, 17);
        sViewsWithIds.put(R.id.calories_bottom_tv, 18);
        sViewsWithIds.put(R.id.carbohydrate_bottom_tv, 19);
        sViewsWithIds.put(R.id.calories_tv, 20);
        sViewsWithIds.put(R.id.carbohydrate_tv, 21);
        sViewsWithIds.put(R.id.fat_bottom_tv, 22);
        sViewsWithIds.put(R.id.protein_bottom_tv, 23);
        sViewsWithIds.put(R.id.fat_tv, 24);
        sViewsWithIds.put(R.id.protein_tv, 25);
        sViewsWithIds.put(R.id.v_line, 26);
        sViewsWithIds.put(R.id.select_time_container_ll, 27);
        sViewsWithIds.put(R.id.select_food_title, 28);
        sViewsWithIds.put(R.id.select_food_weight_ruler_view, 29);
        sViewsWithIds.put(R.id.start_calculation_tv, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    // bit 0: glFoodNamText, bit 1: foodItem, bit 2: viewModel, bit 3: rebind everything
    private long dirtyFlags = -1;
    /**
     * Locates all 31 views under root in one walk and hands the array to the private constructor.
     */
    public ActivitySugarLoadCalculatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings
                (bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySugarLoadCalculatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which matches local field
        // id 0 used by updateRegistration and onFieldChange. The views follow in the order the
        // base constructor takes them.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.dratavan.android.lib.widget.roundview.RoundConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[28]
                , (com.cytaro.rulerview.RulerView) bindings[29]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.TextView) bindings[30]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[26]
                );
        // These five views are written to by executeBindings; their tags are set to null once they
        // have been found.
        this.c3.setTag(null);
        this.sugarLoadTv.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.foodWeightTv.setTag(null);
        this.tvTittle.setTag(null);
        // Links the root view back to this binding instance.
        setRootTag(root);
        // Schedules the first full bind, so dirtyFlags holds 0x8 rather than its starting -1 until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings tests (0xa, 0xc, 0xd, 0xe, 0xf), so
                // assigning it replaces any pending bits and forces every bound view to be
                // rewritten.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor, means a binding pass is
            // still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.foodItem == variableId) {
            setFoodItem((com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFoodItem(@Nullable com.ixdelix.caloriemodule.bean.CalorySearchBean.DataBean.FoodItemListBean FoodItem) {
        this.mFoodItem = FoodItem;
        synchronized(this) {
            // Bit 1 belongs to masks 0xa, 0xe and 0xf, so a new item rewrites the name text, its
            // style and the badge background and visibility, but not foodWeightTv or tvTittle.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.foodItem);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixdelix.caloriemodule.view.sugarLoad.SugarLoadCalculateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 belongs to masks 0xc, 0xd and 0xe, so a new view model rewrites the weight
            // text, the badge visibility and tvTittle, but leaves the name text and the badge
            // background alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local id 0, the weight label registered in executeBindings, is ever registered, so
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFoodNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFoodNameChanged(androidx.databinding.ObservableField<java.lang.String> FoodName, int fieldId) {
        // Only BR._all, the id sent when the field's whole value is replaced, sets bit 0. Bit 0 is
        // tested only through mask 0xd, which re-reads the label into foodWeightTv. Returning true
        // tells the caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared in one locked step, so a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalorySearchBean.DataBean.FoodItemListBean foodItem = this.mFoodItem;
        SugarLoadCalculateViewModel viewModel = this.mViewModel;
        // Bits above 3 are set only within this pass and record which way each test went:
        // 0x10/0x20 for GI non-empty or empty, 0x4000/0x8000 for name non-empty or empty,
        // 0x40000/0x80000 for GI within limit or not. Later steps check them to decide whether to
        // read the item again.
        long giEmptyFlag = 32L;
        Drawable giBadgeBackground = null;
        long foodItemDirty = dirtyFlags & 0xaL;
        String itemName;
        String gi;
        boolean itemNameEmpty;
        boolean giEmpty;
        // Bits 1 or 3 mean the item changed. A null item or a null field counts as not empty, so a
        // null item is caught later through foodItemMissing.
        if (foodItemDirty != 0L) {
            if (foodItem != null) {
                itemName = foodItem.itemName;
                gi = foodItem.gi;
            } else {
                itemName = null;
                gi = null;
            }
            if (itemName != null) {
                itemNameEmpty = itemName.isEmpty();
            } else {
                itemNameEmpty = false;
            }
            if (foodItemDirty != 0L) {
                if (itemNameEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if (gi != null) {
                giEmpty = gi.isEmpty();
            } else {
                giEmpty = false;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (giEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            itemName = null;
            gi = null;
            giEmpty = false;
            itemNameEmpty = false;
        }
        String glFoodNamText;
        boolean notIgBig;
        boolean isEat;
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<String> glFoodNamTextField;
                if (viewModel != null) {
                    glFoodNamTextField = viewModel.getWeightLabel();
                } else {
                    glFoodNamTextField = null;
                }
                // Points local field 0 at the view model's current weight label field and replaces
                // any earlier registration, so later value changes on that field reach
                // onFieldChange; a null view model leaves nothing registered.
                updateRegistration(0, glFoodNamTextField);
                if (glFoodNamTextField != null) {
                    glFoodNamText = glFoodNamTextField.get();
                } else {
                    glFoodNamText = null;
                }
            } else {
                glFoodNamText = null;
            }
            long adviceDirty = dirtyFlags & 0xeL;
            if (adviceDirty != 0L) {
                FoodAdvice foodAdvice;
                if (viewModel != null) {
                    foodAdvice = viewModel.getRepository();
                } else {
                    foodAdvice = null;
                }
                // isEat is evaluated only when bit 2 or 3 is set, because tvTittle is written only
                // under mask 0xc; a missing FoodAdvice gives false.
                isEat = (dirtyFlags & 0xcL) != 0L && foodAdvice != null ? foodAdvice.isPortionAdvised() : false;
                // notIgBig is true when FoodAdvice is missing or isGiWithinLimit is false, and
                // then the badge is hidden whatever the item holds.
                notIgBig = !(foodAdvice != null ? foodAdvice.isGiWithinLimit() : false);
                if (adviceDirty != 0L) {
                    if (notIgBig) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                notIgBig = false;
                isEat = false;
            }
        } else {
            glFoodNamText = null;
            notIgBig = false;
            isEat = false;
        }
        // 0x40000 means GI is within limit, so the name's emptiness now matters. When only the
        // view model changed, the name was not read above (itemName was set to null), so it is
        // read here from the current item.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (foodItem != null) {
                itemName = foodItem.itemName;
            }
            if (itemName != null) {
                itemNameEmpty = itemName.isEmpty();
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (itemNameEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        long adviceFlags = dirtyFlags & 0xeL;
        boolean notIgBigOrNameEmpty;
        // notIgBigOrNameEmpty = notIgBig || itemNameEmpty. 0x100000 marks the case where both are
        // false and GI has to be examined next.
        if (adviceFlags != 0L) {
            if (notIgBig) {
                notIgBigOrNameEmpty = true;
            } else {
                notIgBigOrNameEmpty = itemNameEmpty;
            }
            if (adviceFlags != 0L) {
                if (notIgBigOrNameEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            notIgBigOrNameEmpty = false;
        }
        boolean foodItemMissing;
        // Runs when the name is non-empty (0x4000) or GI must be examined (0x100000). A null item
        // gives a null name, which counts as non-empty and sets 0x4000, so foodItemMissing becomes
        // true here.
        if ((dirtyFlags & 0x104000L) != 0L) {
            if ((dirtyFlags & 0x4000L) != 0L && foodItem == null) {
                foodItemMissing = true;
            } else {
                foodItemMissing = false;
            }
            // Reads gi again for the view-model-only case, where the first read was skipped.
            if ((dirtyFlags & 0x100000L) != 0L) {
                if (foodItem != null) {
                    gi = foodItem.gi;
                }
                if (gi != null) {
                    giEmpty = gi.isEmpty();
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= !giEmpty ? 16L : giEmptyFlag;
                }
            }
        } else {
            foodItemMissing = false;
        }
        long placeholderDirty = dirtyFlags & 0xaL;
        boolean showPlaceholder;
        float textSize;
        int textColor;
        // showPlaceholder = itemNameEmpty || foodItemMissing. Example: a null item makes
        // sugarLoadTv show the calorie_select_food string at calorie_text_17_sp in text_gray. An
        // item named "Rice" keeps its name at calorie_text_20_sp in text_content.
        if (placeholderDirty != 0L) {
            if (itemNameEmpty) {
                showPlaceholder = true;
            } else {
                showPlaceholder = foodItemMissing;
            }
            if (placeholderDirty != 0L) {
                long textFlags;
                long colorFlag;
                if (showPlaceholder) {
                    textFlags = dirtyFlags | 0x200L | 0x20000L;
                    colorFlag = 8388608L;
                } else {
                    textFlags = dirtyFlags | 0x100L | 0x10000L;
                    colorFlag = 4194304L;
                }
                dirtyFlags = textFlags | colorFlag;
            }
            // getDimension returns pixels, and TextViewBindingAdapter.setTextSize below applies
            // the value as pixels.
            textSize = showPlaceholder ? sugarLoadTv.getResources().getDimension(R.dimen.calorie_text_17_sp)
                    : sugarLoadTv.getResources().getDimension(R.dimen.calorie_text_20_sp);
            textColor = showPlaceholder ? ViewDataBinding.getColorFromResource(sugarLoadTv, R.color.text_gray)
                    : ViewDataBinding.getColorFromResource(sugarLoadTv, R.color.text_content);
        } else {
            textSize = 0.0F;
            textColor = 0;
            showPlaceholder = false;
        }
        long giStateDirty = dirtyFlags & 0xeL;
        boolean notIgBigOrNoGi;
        // notIgBigOrNoGi adds an empty GI to the hide conditions. 0x1000 marks the remaining case,
        // where GI is present and must be compared with "0.0".
        if (giStateDirty != 0L) {
            if (notIgBigOrNameEmpty) {
                notIgBigOrNoGi = true;
            } else {
                notIgBigOrNoGi = giEmpty;
            }
            if (giStateDirty != 0L) {
                dirtyFlags |= notIgBigOrNoGi ? 8192L : 4096L;
            }
        } else {
            notIgBigOrNoGi = false;
        }
        boolean giZero;
        // Only the exact string "0.0" counts as zero, so "0" or "0.00" do not.
        if ((dirtyFlags & 0x1010L) != 0L) {
            if (foodItem != null) {
                gi = foodItem.gi;
            }
            if (gi != null) {
                giZero = gi.equals("0.0");
            } else {
                giZero = false;
            }
        } else {
            giZero = false;
        }
        long foodItemTextDirty = dirtyFlags & 0xaL;
        // When the placeholder is shown, the item's name is swapped for the calorie_select_food
        // string. When bits 1 and 3 are both clear the text is not written, so the null set here
        // has no effect.
        if (foodItemTextDirty != 0L) {
            if (showPlaceholder) {
                itemName = sugarLoadTv.getResources().getString(R.string.calorie_select_food);
            }
        } else {
            itemName = null;
        }
        // noGi = giEmpty || giZero selects the badge background: no_ig_show_bg for an empty or
        // "0.0" GI, otherwise has_ig_show_bg_new. A null item or null GI gets has_ig_show_bg_new.
        if (foodItemTextDirty != 0L) {
            boolean noGi;
            if (giEmpty) {
                noGi = true;
            } else {
                noGi = giZero;
            }
            if (foodItemTextDirty != 0L) {
                dirtyFlags |= noGi ? 2048L : 1024L;
            }
            giBadgeBackground = ViewDataBinding.getDrawableFromResource(c3,
                    noGi ? R.drawable.no_ig_show_bg : R.drawable.has_ig_show_bg_new);
        }
        long badgeDirty = dirtyFlags & 0xeL;
        // giZero is reused as the combined hide test. It becomes true when advice is missing or GI
        // is not within limit, or the name is empty, or GI is empty or "0.0".
        if (badgeDirty != 0L) {
            if (notIgBigOrNoGi) {
                giZero = true;
            }
            if (badgeDirty != 0L) {
                if (giZero) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            giZero = false;
        }
        // 0x40 means none of those held, so only a null item can still hide the badge.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (foodItem == null) {
                foodItemMissing = true;
            } else {
                foodItemMissing = false;
            }
        }
        long badgeVisibilityDirty = dirtyFlags & 0xeL;
        // Example: name "Rice", GI "83" and GI within limit make every test false, so setViewGone
        // gets false. The same item with GI "0.0" gives true.
        boolean hideGiBadge = badgeVisibilityDirty != 0L ? giZero ? true : foodItemMissing : false;
        // Text, color, size and badge background depend only on the item, so they are written only
        // under bits 1 and 3.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindingAdapter.setBackground(c3, giBadgeBackground);
            TextViewBindingAdapter.setText(sugarLoadTv, itemName);
            sugarLoadTv.setTextColor(textColor);
            TextViewBindingAdapter.setTextSize(sugarLoadTv, textSize);
        }
        // Badge visibility depends on both the item and the advice, so it uses mask 0xe.
        if (badgeVisibilityDirty != 0L) {
            ViewBindingAdaptersKt.setViewGone(c3, hideGiBadge);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(foodWeightTv, glFoodNamText);
        }
        // tvTittle gets isEat only when the view model changed or everything was invalidated.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewBindingAdaptersKt.setViewVisible(tvTittle, isEat);
        }
    }
}
