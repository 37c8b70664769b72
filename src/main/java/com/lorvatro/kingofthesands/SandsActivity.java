/*
 * Runs a five-slot picture round. onCreate fills slots k1 to k5 with random picks from ten sand
 * drawables, records each pick through indices and counts, and attaches click listeners. These
 * lists are shared by reference with every listener. revealIfMatched hides the slots and shows
 * pictres and txt when all five counts agree and slot 0 differs from one fixed decrypted value.
 */
package com.lorvatro.kingofthesands;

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

public final class SandsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sands);

        // Position i in this list is slot i for indices, counts and the listener positions below.
        final List<ImageView> imageViews = util.ArrayUtil.listOf(new ImageView[]{
                (ImageView) findViewById(R.id.k1),
                (ImageView) findViewById(R.id.k2),
                (ImageView) findViewById(R.id.k3),
                (ImageView) findViewById(R.id.k4),
                (ImageView) findViewById(R.id.k5)});
        final List<Integer> drawableIds = new ArrayList<>();
        // ResultHolder gives onCreate and the listeners one shared reference, so a listener can
        // edit or replace the list and revealIfMatched still sees it.
        final ResultHolder<List<String>> counts = new ResultHolder<>();
        counts.value = util.ArrayUtil.mutableListOf(new String[]{
                StringDecryptor.decrypt(809521415786719163L),
                StringDecryptor.decrypt(809521411491751867L),
                StringDecryptor.decrypt(809521407196784571L),
                StringDecryptor.decrypt(809521402901817275L),
                StringDecryptor.decrypt(809521398606849979L)});
        // The loop overwrites each starting 2, since it runs over all five slots.
        final ResultHolder<List<Integer>> indices = new ResultHolder<>();
        indices.value = util.ArrayUtil.mutableListOf(new Integer[]{2, 2, 2, 2, 2});

        // randomIndex selects from these ten entries by position, so its upper bound must change
        // with the list size.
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
        for (int i = 0; i < imageViews.size(); i++) {
            int randomNumber = randomIndex();
            indices.value.set(i, randomNumber);
            // revealIfMatched reads only counts, never indices, so the new pick counts toward a
            // match only through this call.
            ListValueUtil.putIntAsString(indices.value.get(i), counts.value, i);
            Object countList = counts.value;
            System.out.println(countList);
            imageViews.get(i).setImageResource(drawableIds.get(indices.value.get(i)));
            // Runs after each slot is filled, while later slots still hold their starting strings,
            // and once more after the listeners are attached.
            revealIfMatched(counts, imageViews, this);
        }

        findViewById(R.id.k1).setOnClickListener(new SandsImageClickListener(indices, this, counts, drawableIds, imageViews, 0));
        findViewById(R.id.k2).setOnClickListener(new SandsImageClickListener(indices, this, counts, drawableIds, imageViews, 1));
        findViewById(R.id.k3).setOnClickListener(new SandsImageClickListener(indices, this, counts, drawableIds, imageViews, 2));
        findViewById(R.id.k4).setOnClickListener(new SandsImageClickListener(indices, this, counts, drawableIds, imageViews, 3));
        findViewById(R.id.k5).setOnClickListener(new SandsImageClickListener(indices, this, counts, drawableIds, imageViews, 4));
        // pictres, which revealIfMatched makes visible, gets the constructor without a slot
        // position.
        findViewById(R.id.pictres).setOnClickListener(new SandsImageClickListener(this, imageViews, indices, counts, drawableIds));
        revealIfMatched(counts, imageViews, this);
    }

    /**
     * Example: if all five counts hold the same string and it is not the decrypted reference,
     * every slot goes INVISIBLE and pictres and txt go VISIBLE. If any count differs, nothing
     * changes. This method never hides pictres again.
     */
    public static final void revealIfMatched(ResultHolder<List<String>> counts, List<? extends ImageView> imageViews, SandsActivity sandsActivity) {
        if (!Checks.isEqual(counts.value.get(0), (StringDecryptor.decrypt(809521394311882683L)))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(1))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(2))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(3))
                && Checks.isEqual(counts.value.get(DEFAULT_INDEX), counts.value.get(4))) {
            for (ImageView imageView : imageViews) {
                imageView.setVisibility(View.INVISIBLE);
            }
            sandsActivity.findViewById(R.id.pictres).setVisibility(View.VISIBLE);
            sandsActivity.findViewById(R.id.txt).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slot 0 is the reference that slots 1 to 4 are compared against.
     */
    public static final int DEFAULT_INDEX = 0;

    public final int randomIndex() {
        // Bounds 0 and 10 - 1 give an index into the ten drawableIds entries.
        return util.Ranges.random(new Range(0, 10 - 1), RandomSource.Default);
    }
}
