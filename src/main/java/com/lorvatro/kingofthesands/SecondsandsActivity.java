/*
 * Runs the same five-slot round as SandsActivity on activity_secondsands, but each slot's click
 * goes to a SandClickListener that also receives the other four views. onCreate fills every slot
 * with a random pick from ten drawables, records it through the shared indices and counts holders,
 * then attaches the listeners. revealIfMatched hides the slots and shows pictres and txt once all
 * five counts agree and slot 0 is not one fixed decrypted value.
 */
package com.lorvatro.kingofthesands;

import sands.ui.SandClickListener;

import holder.ResultHolder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.comut.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

import strcrypt.StringDecryptor;

import sands.ui.SandsImageClickListener;
import sands.ui.ListValueUtil;

import checks.Checks;

import random.RandomSource;
import ranges.Range;

public final class SecondsandsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondsands);

        // A view's position in allImageViews is the slot number used by indices, counts and the
        // listener positions.
        final List<ImageView> allImageViews = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k1),
                (ImageView) findViewById(R.id.k2),
                (ImageView) findViewById(R.id.k3),
                (ImageView) findViewById(R.id.k4),
                (ImageView) findViewById(R.id.k5)});

        // Each imageViewsN lists every slot view except the Nth: imageViews1 drops k1, imageViews3
        // drops k3, and so on. Each list is paired with the listener for the view it leaves out.
        final List<ImageView> imageViews1 = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k2),
                (ImageView) findViewById(R.id.k3),
                (ImageView) findViewById(R.id.k4),
                (ImageView) findViewById(R.id.k5)
        });

        final List<ImageView> imageViews2 = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k1),
                (ImageView) findViewById(R.id.k3),
                (ImageView) findViewById(R.id.k4),
                (ImageView) findViewById(R.id.k5)
        });

        final List<ImageView> imageViews3 = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k1),
                (ImageView) findViewById(R.id.k2),
                (ImageView) findViewById(R.id.k4),
                (ImageView) findViewById(R.id.k5)
        });

        final List<ImageView> imageViews4 = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k1),
                (ImageView) findViewById(R.id.k2),
                (ImageView) findViewById(R.id.k3),
                (ImageView) findViewById(R.id.k5)
        });

        final List<ImageView> imageViews5 = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k1),
                (ImageView) findViewById(R.id.k2),
                (ImageView) findViewById(R.id.k3),
                (ImageView) findViewById(R.id.k4)
        });

        final List<Integer> drawableIds = new ArrayList<>();
        // Shared through ResultHolder so that onCreate, every listener and revealIfMatched work on
        // one list reference, even if a listener replaces it.
        final ResultHolder<List<String>> counts = new ResultHolder<>();
        counts.value = util.ArrayUtil.mutableListOf(new String[]{
                StringDecryptor.decrypt(809509862324692923L),
                StringDecryptor.decrypt(809509858029725627L),
                StringDecryptor.decrypt(809509853734758331L),
                StringDecryptor.decrypt(809509849439791035L),
                StringDecryptor.decrypt(809509845144823739L)});
        final ResultHolder<List<Integer>> indices = new ResultHolder<>();
        // These starting 2s are all overwritten by the loop before any listener exists.
        indices.value = util.ArrayUtil.mutableListOf(new Integer[]{2, 2, 2, 2, 2});

        // A random index picks from these ten entries in this order, so the bound in randomIndex
        // must follow the list's size.
        drawableIds.add(R.drawable.asand);
        drawableIds.add(R.drawable.beautysand);
        drawableIds.add(R.drawable.birdsand);
        drawableIds.add(R.drawable.coinsand);
        drawableIds.add(R.drawable.jsand);
        drawableIds.add(R.drawable.keysand);
        drawableIds.add(R.drawable.ksand);
        drawableIds.add(R.drawable.piramidsands);
        drawableIds.add(R.drawable.scarabsands);
        drawableIds.add(R.drawable.sunsands);

        //Random image pick method
        for (int i = 0; i < allImageViews.size(); i++) {
            int randomNumber = randomIndex();
            indices.value.set(i, randomNumber);
            // revealIfMatched reads counts only, so a pick must pass through this call to count
            // toward a match.
            ListValueUtil.putIntAsString(indices.value.get(i), counts.value, i);
            Object countList = counts.value;
            // Prints the whole counts list after each slot update.
            System.out.println(countList);
            allImageViews.get(i).setImageResource(drawableIds.get(indices.value.get(i)));
            // Checked after each slot, while later slots still hold their starting strings, and
            // again once the listeners are attached.
            revealIfMatched(counts, allImageViews, this);
        }


        // Arguments: the other-four list for this slot, the full list, then the slot position,
        // which must match the view's place in allImageViews.
        findViewById(R.id.k1).setOnClickListener(new SandClickListener(indices, this, counts, imageViews1, drawableIds, allImageViews, 0));
        findViewById(R.id.k2).setOnClickListener(new SandClickListener(indices, this, counts, imageViews2, drawableIds, allImageViews, 1));
        findViewById(R.id.k3).setOnClickListener(new SandClickListener(indices, this, counts, imageViews3, drawableIds, allImageViews, 2));
        findViewById(R.id.k4).setOnClickListener(new SandClickListener(indices, this, counts, imageViews4, drawableIds, allImageViews, 3));
        findViewById(R.id.k5).setOnClickListener(new SandClickListener(indices, this, counts, imageViews5, drawableIds, allImageViews, 4));
        // pictres gets SandsImageClickListener's constructor without a slot position, together
        // with the full view list.
        findViewById(R.id.pictres).setOnClickListener(new SandsImageClickListener(this, allImageViews, indices, counts, drawableIds));
        revealIfMatched(counts, allImageViews, this);
    }

    /**
     * Example: five equal counts that differ from the decrypted reference make all passed views
     * INVISIBLE and pictres and txt VISIBLE. Any differing count leaves the screen unchanged. The
     * parameter type ties this method to SecondsandsActivity, so it cannot stand in for
     * SandsActivity's version.
     */
    public static final void revealIfMatched(ResultHolder<List<String>> counts, List<? extends ImageView> imageViews, SecondsandsActivity sandsActivity) {
        if (!Checks.isEqual(counts.value.get(0), (StringDecryptor.decrypt(809509840849856443L)))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(1))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(2))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(3))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(4))) {

            // Hides only the views passed in; every call here passes all five slots.
            for (ImageView imageView : imageViews) {
                imageView.setVisibility(View.INVISIBLE);
            }

            sandsActivity.findViewById(R.id.pictres).setVisibility(View.VISIBLE);
            sandsActivity.findViewById(R.id.txt).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Index of the reference count that slots 1 to 4 are compared with.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Called once per slot from onCreate, and nothing here stops two slots from drawing the same
     * index.
     */
    public final int randomIndex() {
        // Bounds 0 and 10 - 1 keep the result a valid index into drawableIds.
        return util.Ranges.random(new Range(0, 10 - 1), RandomSource.Default);
    }

}
