/*
 * Handles taps on the slot images of the two sands screens and picks its action by mode. Modes 0-4
 * reroll one slot. The activity's randomIndex gives a new value, which goes into the index list.
 * Its decimal string goes into the text list at the same position, and the matching resource id is
 * set on one fixed ImageView. Modes 5 and 6 hide the txt and pictres views, show every image view,
 * then reroll each slot in order. After each reroll, the activity's static revealIfMatched
 * receives the text holder, so the index and text lists must stay aligned position by position.
 */
package sands.ui;

import holder.ResultHolder;

import android.view.View;
import android.widget.ImageView;

import com.comut.R;
import com.lorvatro.kingofthesands.SandsActivity;
import com.lorvatro.kingofthesands.SecondsandsActivity;

import java.util.List;

/**
 * All inputs live in final fields set once by a constructor, so a listener repeats the same action
 * against the same lists on every click. The lists inside the two holders are changed in place
 * rather than replaced.
 */
public final class SandsImageClickListener implements View.OnClickListener {
    /* Selects the action: 0-4 reroll a single slot, 5 rerolls all slots on SandsActivity, 6 on SecondsandsActivity */
    public final int mode;
    /**
     * Its value is cast to a List of Numbers holding one rolled value per slot, and each click
     * overwrites entries of that list.
     */
    public final ResultHolder indexHolder;
    /**
     * Typed Object because it holds either a SandsActivity or a SecondsandsActivity. Each branch
     * casts it to the type that branch expects.
     */
    public final Object activity;
    /**
     * Its value is a List holding the String form of each rolled value, at the same position as in
     * indexHolder. It is the holder passed to revealIfMatched.
     */
    public final ResultHolder textHolder;
    /**
     * Its element type depends on mode, as the branch comments describe. In modes 5 and 6 its size
     * sets how many slots are rerolled.
     */
    public final List imageViews;
    public final List imageResources;

    /**
     * The clicked view is ignored and only mode decides the action. Every branch ends in return,
     * so exactly one action runs per click.
     */
    @Override
    public final void onClick(View view) {
        int currentMode = mode;
        // Slot counter for the mode 5 and mode 6 loops. Being a local, it starts at 0 on every
        // click.
        int index = 0;
        switch (currentMode) {
            case 0:
                {
                    // In modes 0-4 the imageViews field is read as Numbers (resource ids) indexed
                    // by the rolled value, and imageResources is the list passed to revealIfMatched.
                    ResultHolder indexHolder = this.indexHolder;
                    SandsActivity activity = (SandsActivity) this.activity;
                    ResultHolder textHolder = this.textHolder;
                    List imageViews = this.imageViews;
                    // Example: if randomIndex returns 3, slot 1 of the index list becomes 3 and
                    // slot 1 of the text list becomes "3". The k2 view then shows the resource id
                    // found at position 3 of imageViews.
                    List list = imageResources;
                    ((List) indexHolder.value).set(1, activity.randomIndex());
                    ((List) textHolder.value)
                            .set(1, String.valueOf(((Number) ((List) indexHolder.value).get(1)).intValue()));
                    Object texts = textHolder.value;
                    System.out.println(texts);
                    ((ImageView) activity.findViewById(R.id.k2))
                            .setImageResource(((Number) imageViews.get(((Number) ((List) indexHolder.value)
                            .get(1)).intValue())).intValue());
                    // Runs after the slot and its view are updated, so the check sees the new
                    // text.
                    SandsActivity.revealIfMatched(textHolder, list, activity);
                    return;
                }
            // Modes 1, 2 and 3 repeat mode 0 for slots 2, 3 and 4, using views k3, k4 and k5.
            case 1:
                {
                    ResultHolder indexHolder = this.indexHolder;
                    SandsActivity activity = (SandsActivity) this.activity;
                    ResultHolder textHolder = this.textHolder;
                    List imageViews = this.imageViews;
                    List list = imageResources;
                    ((List) indexHolder.value).set(2, activity.randomIndex());
                    ((List) textHolder.value)
                            .set(2, String.valueOf(((Number) ((List) indexHolder.value).get(2)).intValue()));
                    Object texts = textHolder.value;
                    System.out.println(texts);
                    ((ImageView) activity.findViewById(R.id.k3))
                            .setImageResource(((Number) imageViews.get(((Number) ((List) indexHolder.value)
                            .get(2)).intValue())).intValue());
                    SandsActivity.revealIfMatched(textHolder, list, activity);
                    return;
                }
            case 2:
                {
                    ResultHolder indexHolder = this.indexHolder;
                    SandsActivity activity = (SandsActivity) this.activity;
                    ResultHolder textHolder = this.textHolder;
                    List imageViews = this.imageViews;
                    List list = imageResources;
                    ((List) indexHolder.value).set(3, activity.randomIndex());
                    ((List) textHolder.value)
                            .set(3, String.valueOf(((Number) ((List) indexHolder.value).get(3)).intValue()));
                    Object texts = textHolder.value;
                    System.out.println(texts);
                    ((ImageView) activity.findViewById(R.id.k4))
                            .setImageResource(((Number) imageViews.get(((Number) ((List) indexHolder.value)
                            .get(3)).intValue())).intValue());
                    SandsActivity.revealIfMatched(textHolder, list, activity);
                    return;
                }
            case 3:
                {
                    ResultHolder indexHolder = this.indexHolder;
                    SandsActivity activity = (SandsActivity) this.activity;
                    ResultHolder textHolder = this.textHolder;
                    List imageViews = this.imageViews;
                    List list = imageResources;
                    ((List) indexHolder.value).set(4, activity.randomIndex());
                    ((List) textHolder.value)
                            .set(4, String.valueOf(((Number) ((List) indexHolder.value).get(4)).intValue()));
                    Object texts = textHolder.value;
                    System.out.println(texts);
                    ((ImageView) activity.findViewById(R.id.k5))
                            .setImageResource(((Number) imageViews.get(((Number) ((List) indexHolder.value)
                            .get(4)).intValue())).intValue());
                    SandsActivity.revealIfMatched(textHolder, list, activity);
                    return;
                }
            // Mode 4 rerolls slot 0 and view k1, so mode n maps to slot (n + 1) mod 5. Modes 0-4
            // therefore need index and text lists of at least five entries, since List.set rejects
            // a position at or beyond the size.
            case 4:
                {
                    ResultHolder indexHolder = this.indexHolder;
                    SandsActivity activity = (SandsActivity) this.activity;
                    ResultHolder textHolder = this.textHolder;
                    List imageViews = this.imageViews;
                    List list = imageResources;
                    ((List) indexHolder.value).set(0, activity.randomIndex());
                    ((List) textHolder.value)
                            .set(0, String.valueOf(((Number) ((List) indexHolder.value).get(0)).intValue()));
                    ((ImageView) activity.findViewById(R.id.k1))
                            .setImageResource(((Number) imageViews.get(((Number) ((List) indexHolder.value)
                            .get(0)).intValue())).intValue());
                    // Here the text list is printed after revealIfMatched, whereas modes 0-3 print
                    // it before.
                    SandsActivity.revealIfMatched(textHolder, list, activity);
                    Object texts = textHolder.value;
                    System.out.println(texts);
                    return;
                }
            case 5:
                {
                    SandsActivity activity = (SandsActivity) this.activity;
                    List imageViews = this.imageViews;
                    ResultHolder indexHolder = this.indexHolder;
                    ResultHolder textHolder = this.textHolder;
                    List list = imageResources;
                    // Both views are hidden before any slot changes. They are the only views this
                    // branch touches outside the image list.
                    activity.findViewById(R.id.txt).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.pictres).setVisibility(View.INVISIBLE);
                    // Taking size - 1 as the bound makes an empty list skip the loop. With 3
                    // views, i runs 0, 1, 2 and the loop stops once next reaches 3.
                    int lastVisible = imageViews.size() - 1;
                    if (lastVisible >= 0) {
                        int i = 0;
                        while (true) {
                            int next = i + 1;
                            ((ImageView) imageViews.get(i)).setVisibility(View.VISIBLE);
                            if (next > lastVisible) {
                                break;
                            }
                            i = next;
                        }
                    }
                    // In modes 5 and 6 the roles of the lists are reversed from modes 0-4. Entries
                    // of imageViews are cast to ImageView, resource ids come from imageResources,
                    // and imageViews is what reaches revealIfMatched.
                    int last = imageViews.size() - 1;
                    // The index and text lists need at least as many entries as imageViews,
                    // because slot i of each is set for every view i. With no views, only the two
                    // hides above take effect.
                    if (last >= 0) {
                        while (true) {
                            // next is computed before the body so the exit test after it can
                            // compare with last. With last = 2, the method returns right after
                            // handling index 2.
                            int next = index + 1;
                            ((List) indexHolder.value).set(index, activity.randomIndex());
                            ((List) textHolder.value)
                                    .set(index, String.valueOf(((Number) ((List) indexHolder.value)
                                    .get(index)).intValue()));
                            // The whole text list is printed after every slot, not only once at
                            // the end.
                            Object texts = textHolder.value;
                            System.out.println(texts);
                            ((ImageView) imageViews.get(index))
                                    .setImageResource(((Number) list.get(((Number) ((List) indexHolder.value)
                                    .get(index)).intValue())).intValue());
                            // revealIfMatched runs once per slot, so it sees partly rerolled state
                            // for every slot before the last.
                            SandsActivity.revealIfMatched(textHolder, imageViews, activity);
                            if (next > last) {
                                return;
                            }
                            index = next;
                        }
                    }
                    return;
                }
            // This branch repeats mode 5 for SecondsandsActivity, using that class's
            // revealIfMatched.
            default:
                {
                    // Every mode other than 0-5 reaches this branch and casts the activity to
                    // SecondsandsActivity. The third constructor is the one that sets mode 6.
                    SecondsandsActivity activity = (SecondsandsActivity) this.activity;
                    List imageViews = this.imageViews;
                    ResultHolder indexHolder = this.indexHolder;
                    ResultHolder textHolder = this.textHolder;
                    List list = imageResources;
                    activity.findViewById(R.id.txt).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.pictres).setVisibility(View.INVISIBLE);
                    int lastVisible = imageViews.size() - 1;
                    if (lastVisible >= 0) {
                        int i = 0;
                        while (true) {
                            int next = i + 1;
                            ((ImageView) imageViews.get(i)).setVisibility(View.VISIBLE);
                            if (next > lastVisible) {
                                break;
                            }
                            i = next;
                        }
                    }
                    // Same bound as the visibility loop, so each view shown above is also
                    // rerolled.
                    int last = imageViews.size() - 1;
                    if (last >= 0) {
                        while (true) {
                            int next = index + 1;
                            ((List) indexHolder.value).set(index, activity.randomIndex());
                            ((List) textHolder.value)
                                    .set(index, String.valueOf(((Number) ((List) indexHolder.value)
                                    .get(index)).intValue()));
                            Object texts = textHolder.value;
                            System.out.println(texts);
                            ((ImageView) imageViews.get(index))
                                    .setImageResource(((Number) list.get(((Number) ((List) indexHolder.value)
                                    .get(index)).intValue())).intValue());
                            // This class's revealIfMatched is likewise called after each slot,
                            // with imageViews as the list argument.
                            SecondsandsActivity.revealIfMatched(textHolder, imageViews, activity);
                            if (next > last) {
                                return;
                            }
                            index = next;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Used for the single-slot modes. The mode is stored exactly as given, with no range check,
     * and the switch alone decides which branch runs.
     */
    public SandsImageClickListener(ResultHolder indexHolder, SandsActivity activity, ResultHolder textHolder,
            List imageViews, List imageResources, int mode) {
        this.mode = mode;
        this.indexHolder = indexHolder;
        this.activity = activity;
        this.textHolder = textHolder;
        this.imageViews = imageViews;
        this.imageResources = imageResources;
    }

    /**
     * Fixes mode 5, rerolling all slots on SandsActivity. The parameter order differs from the
     * first constructor: activity and imageViews come first.
     */
    public SandsImageClickListener(SandsActivity activity, List imageViews, ResultHolder indexHolder,
            ResultHolder textHolder, List imageResources) {
        this.mode = 5;
        this.activity = activity;
        this.imageViews = imageViews;
        this.indexHolder = indexHolder;
        this.textHolder = textHolder;
        this.imageResources = imageResources;
    }

    /**
     * Fixes mode 6, so the default branch runs with a SecondsandsActivity. Its parameters mirror
     * the mode 5 constructor.
     */
    public SandsImageClickListener(SecondsandsActivity activity, List imageViews, ResultHolder indexHolder,
            ResultHolder textHolder, List imageResources) {
        this.mode = 6;
        this.activity = activity;
        this.imageViews = imageViews;
        this.indexHolder = indexHolder;
        this.textHolder = textHolder;
        this.imageResources = imageResources;
    }
}
