/*
 * Handles a click by re-rolling one slot of a shared value list and refreshing what depends on it.
 * The step fixed at construction picks the slot: steps 0 to 3 map to slots 1 to 4, and any other
 * step maps to slot 0. Each click stores a new value from the activity's randomIndex and mirrors
 * it as text into the same slot of the label list. It then shows the image resource found at that
 * value's index in a randomly chosen ImageView, prints the label list, and passes labels and
 * states to SecondsandsActivity.revealIfMatched.
 */
package sands.ui;

import holder.ResultHolder;

import android.view.View;
import android.widget.ImageView;

import com.lorvatro.kingofthesands.SecondsandsActivity;

import checks.Validator;

import random.RandomSource;
import ranges.Range;

import strcrypt.StringDecryptor;

import util.Ranges;

import java.util.List;

public final class SandClickListener implements View.OnClickListener {
    /**
     * Chooses the slot this listener rolls; for example, step 2 writes index 3 of both lists,
     * while 4, 7 or -1 all fall to slot 0.
     */
    public final int step;
    /**
     * The holder's value is used as a List of numbers and needs at least five entries, because
     * List.set throws for an index past the end and step 3 writes index 4.
     */
    public final ResultHolder values;
    public final SecondsandsActivity activity;
    /**
     * The holder's value is a List of label strings that runs parallel to the values list, slot
     * for slot.
     */
    public final ResultHolder labels;
    /**
     * Entries are cast to ImageView when used, so any entry Ranges.random can pick must be one.
     */
    public final List images;
    /**
     * Image resource ids indexed by a rolled value, so every value randomIndex can return must be
     * a valid index here.
     */
    public final List resIds;
    /**
     * Only forwarded to revealIfMatched; onClick never indexes into it.
     */
    public final List states;

    @Override
    public void onClick(View v) {
        // each step rolls the value of one slot (default: slot 0) and updates its label and a random image
        switch (step) {
            case 0: {
                // The fields are copied into locals, and each is passed to Validator.check with
                // its own message from StringDecryptor before any list is written.
                ResultHolder values = this.values;
                SecondsandsActivity activity = this.activity;
                ResultHolder labels = this.labels;
                List images = this.images;
                List resIds = this.resIds;
                List states = this.states;
                Validator.check(values, StringDecryptor.decrypt(809509836554889147L));
                Validator.check(activity, StringDecryptor.decrypt(809509806490118075L));
                Validator.check(labels, StringDecryptor.decrypt(809509776425347003L));
                Validator.check(images, StringDecryptor.decrypt(809509746360575931L));
                Validator.check(resIds, StringDecryptor.decrypt(809509712000837563L));
                Validator.check(states, StringDecryptor.decrypt(809509673346131899L));
                ((List) values.value).set(1, activity.randomIndex());
                ((List) labels.value).set(1, String.valueOf(((Number) ((List) values.value).get(1)).intValue()));
                // Slot 1 now holds the new value and its text, read back through Number, so a roll
                // of 7 gives the label "7". The whole label list is then printed through
                // String.valueOf, which prints "null" rather than failing if the holder's value is
                // null.
                Object labelList = labels.value;
                String text = String.valueOf(labelList);
                System.out.println(text);
                ((ImageView) images.get(Ranges.random(new Range(0, 3), RandomSource.Default))).setImageResource(((Number) resIds.get(((Number) ((List) values.value).get(1)).intValue())).intValue());
                // The ImageView just updated is chosen by Ranges.random over Range(0, 3) with
                // RandomSource.Default, not by step. The images list needs an entry at whatever index
                // that yields.
                SecondsandsActivity.revealIfMatched(labels, states, activity);
                break;
            }
            // Same sequence as step 0, but for slot 2.
            case 1: {
                ResultHolder values = this.values;
                SecondsandsActivity activity = this.activity;
                ResultHolder labels = this.labels;
                List images = this.images;
                List resIds = this.resIds;
                List states = this.states;
                Validator.check(values, StringDecryptor.decrypt(809509643281360827L));
                Validator.check(activity, StringDecryptor.decrypt(809509613216589755L));
                Validator.check(labels, StringDecryptor.decrypt(809509583151818683L));
                Validator.check(images, StringDecryptor.decrypt(809509553087047611L));
                Validator.check(resIds, StringDecryptor.decrypt(809509518727309243L));
                Validator.check(states, StringDecryptor.decrypt(809509480072603579L));
                ((List) values.value).set(2, activity.randomIndex());
                ((List) labels.value).set(2, String.valueOf(((Number) ((List) values.value).get(2)).intValue()));
                // If randomIndex returns an index at or past the end of resIds, resIds.get throws
                // after the value and label are already written and printed, and revealIfMatched
                // is not reached.
                Object labelList = labels.value;
                String text = String.valueOf(labelList);
                System.out.println(text);
                ((ImageView) images.get(Ranges.random(new Range(0, 3), RandomSource.Default))).setImageResource(((Number) resIds.get(((Number) ((List) values.value).get(2)).intValue())).intValue());
                SecondsandsActivity.revealIfMatched(labels, states, activity);
                break;
            }
            // Same sequence, for slot 3.
            case 2: {
                ResultHolder values = this.values;
                SecondsandsActivity activity = this.activity;
                ResultHolder labels = this.labels;
                List images = this.images;
                List resIds = this.resIds;
                List states = this.states;
                // As in every case, the six checks run in the order values, activity, labels,
                // images, resIds, states.
                Validator.check(values, StringDecryptor.decrypt(809509450007832507L));
                Validator.check(activity, StringDecryptor.decrypt(809509419943061435L));
                Validator.check(labels, StringDecryptor.decrypt(809509389878290363L));
                Validator.check(images, StringDecryptor.decrypt(809509359813519291L));
                Validator.check(resIds, StringDecryptor.decrypt(809509325453780923L));
                Validator.check(states, StringDecryptor.decrypt(809509286799075259L));
                ((List) values.value).set(3, activity.randomIndex());
                ((List) labels.value).set(3, String.valueOf(((Number) ((List) values.value).get(3)).intValue()));
                Object labelList = labels.value;
                String text = String.valueOf(labelList);
                System.out.println(text);
                ((ImageView) images.get(Ranges.random(new Range(0, 3), RandomSource.Default))).setImageResource(((Number) resIds.get(((Number) ((List) values.value).get(3)).intValue())).intValue());
                // This call is reached only if every earlier list access succeeded, so
                // revealIfMatched never sees a slot whose value was written without its label.
                SecondsandsActivity.revealIfMatched(labels, states, activity);
                break;
            }
            // Same sequence for slot 4, the highest index this listener writes.
            case 3: {
                ResultHolder values = this.values;
                SecondsandsActivity activity = this.activity;
                ResultHolder labels = this.labels;
                List images = this.images;
                List resIds = this.resIds;
                List states = this.states;
                Validator.check(values, StringDecryptor.decrypt(809509256734304187L));
                Validator.check(activity, StringDecryptor.decrypt(809509226669533115L));
                Validator.check(labels, StringDecryptor.decrypt(809509196604762043L));
                Validator.check(images, StringDecryptor.decrypt(809509166539990971L));
                Validator.check(resIds, StringDecryptor.decrypt(809509132180252603L));
                Validator.check(states, StringDecryptor.decrypt(809509093525546939L));
                ((List) values.value).set(4, activity.randomIndex());
                ((List) labels.value).set(4, String.valueOf(((Number) ((List) values.value).get(4)).intValue()));
                Object labelList = labels.value;
                String text = String.valueOf(labelList);
                System.out.println(text);
                ((ImageView) images.get(Ranges.random(new Range(0, 3), RandomSource.Default))).setImageResource(((Number) resIds.get(((Number) ((List) values.value).get(4)).intValue())).intValue());
                // revealIfMatched runs only after both the value and the label are written, so it
                // sees this slot's new label.
                SecondsandsActivity.revealIfMatched(labels, states, activity);
                break;
            }
            // Reached for any step outside 0 to 3, including negative ones, and writes slot 0.
            default: {
                ResultHolder values = this.values;
                SecondsandsActivity activity = this.activity;
                ResultHolder labels = this.labels;
                List images = this.images;
                List resIds = this.resIds;
                List states = this.states;
                Validator.check(values, StringDecryptor.decrypt(809509063460775867L));
                Validator.check(activity, StringDecryptor.decrypt(809509033396004795L));
                Validator.check(labels, StringDecryptor.decrypt(809509003331233723L));
                Validator.check(images, StringDecryptor.decrypt(809508973266462651L));
                Validator.check(resIds, StringDecryptor.decrypt(809508938906724283L));
                Validator.check(states, StringDecryptor.decrypt(809508900252018619L));
                ((List) values.value).set(0, activity.randomIndex());
                ((List) labels.value).set(0, String.valueOf(((Number) ((List) values.value).get(0)).intValue()));
                ((ImageView) images.get(Ranges.random(new Range(0, 3), RandomSource.Default))).setImageResource(((Number) resIds.get(((Number) ((List) values.value).get(0)).intValue())).intValue());
                SecondsandsActivity.revealIfMatched(labels, states, activity);
                // Unlike the other cases, printing comes after revealIfMatched, so the output
                // includes anything it changed in labels.
                Object labelList = labels.value;
                String text = String.valueOf(labelList);
                System.out.println(text);
                break;
            }
        }
    }

    /**
     * Step arrives as the last parameter although it is the first field. Each argument is stored
     * as a reference, so the listener and whoever built it share the same holders and lists, and
     * the writes in onClick are visible through them.
     */
    public SandClickListener(ResultHolder values, SecondsandsActivity activity, ResultHolder labels, List images, List resIds, List states, int step) {
        this.step = step;
        this.values = values;
        this.activity = activity;
        this.labels = labels;
        this.images = images;
        this.resIds = resIds;
        this.states = states;
    }
}
