/*
 * Drives the menu and the two slot games under Robolectric, and checks them through the state
 * their click listeners share. Each game keeps two lists in ResultHolders, for five slots k1 to
 * k5: the picked indices into PICTURES, and their texts. A slot tap rerolls one slot, and a tap on
 * pictres rerolls them all. revealIfMatched hides the slots and shows pictres and txt when all
 * five texts match. Tests reach the lists through the listeners that Robolectric records on the
 * views, and reset texts to "x" and drawables to null so that a write shows.
 */
package com.lorvatro.kingofthesands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.comut.R;
import com.lorvatro.kingofthesands.sandsosnov.VebkingActivity;

import holder.ResultHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sands.ui.SandClickListener;
import sands.ui.SandsImageClickListener;

import strcrypt.StringDecryptor;

@RunWith(RobolectricTestRunner.class)
public class SandsGamesTest {
    /**
     * assertShowsPicks reads picture i as PICTURES[i], so this order has to match the order the
     * games draw from.
     */
    private static final int[] PICTURES = {R.drawable.asand, R.drawable.beautysand, R.drawable.birdsand,
            R.drawable.coinsand, R.drawable.jsand, R.drawable.keysand, R.drawable.ksand,
            R.drawable.piramidsands, R.drawable.scarabsands, R.drawable.sunsands};
    /**
     * Slot n's view is SLOTS[n], and the indices and texts lists use the same n.
     */
    private static final int[] SLOTS = {R.id.k1, R.id.k2, R.id.k3, R.id.k4, R.id.k5};

    @Test
    public void menuButtonsOpenTheirScreenOnEveryClick() {
        KingActivity menu = Robolectric.buildActivity(KingActivity.class).setup().get();
        int[] buttons = {R.id.mm1, R.id.mm2, R.id.mm3, R.id.mm4};
        Class<?>[] screens = {PointActivity.class, SecondsandsActivity.class, VebkingActivity.class, SandsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Button button = menu.findViewById(buttons[i]);
            // Each button carries some label text; the text itself is not fixed here.
            assertFalse(button.getText().toString().isEmpty());
            // Two clicks check that a listener starts its screen every time rather than only once.
            for (int click = 0; click < 2; click++) {
                button.performClick();
                // getNextStartedActivity removes the intent it returns, so the second click has to
                // start a fresh one.
                assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void pointScreenOpensWithItsLayout() {
        PointActivity point = Robolectric.buildActivity(PointActivity.class).setup().get();
        // The content frame holds exactly one child, the inflated layout.
        assertEquals(1, ((ViewGroup) point.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void sandsGameShowsItsPicksAndEachSlotTapRerollsTheNextSlot() {
        SandsActivity game = Robolectric.buildActivity(SandsActivity.class).setup().get();
        // Both lists come from k1's listener, so the later taps on other slots show that every
        // slot listener shares these same holders.
        SandsImageClickListener listener = (SandsImageClickListener) shadowOf((View) game.findViewById(R.id.k1)).getOnClickListener();
        List<Integer> indices = (List<Integer>) listener.indexHolder.value;
        List<String> texts = (List<String>) listener.textHolder.value;
        // Right after setup, all five slots already show a pick.
        assertShowsPicks(game, indices, texts, 0, 1, 2, 3, 4);
        // Modes 0-3 (k1-k4) reroll slots 1-4; mode 4 (k5) rerolls slot 0.
        for (int mode = 0; mode < 5; mode++) {
            int written = (mode + 1) % 5;
            // Resetting to "x" and null first means only a slot that this tap writes can pass the
            // checks below.
            clearSlots(game, texts);
            game.findViewById(SLOTS[mode]).performClick();
            assertShowsPicks(game, indices, texts, written);
            // Every other slot must stay untouched, so one tap writes exactly one slot.
            for (int other = 0; other < 5; other++) {
                if (other != written) {
                    assertEquals("x", texts.get(other));
                    assertNull(((ImageView) game.findViewById(SLOTS[other])).getDrawable());
                }
            }
        }
    }

    @Test
    public void secondGameTapRerollsTheNextSlotIntoOneOfTheOtherViews() {
        SecondsandsActivity game = Robolectric.buildActivity(SecondsandsActivity.class).setup().get();
        SandClickListener listener = (SandClickListener) shadowOf((View) game.findViewById(R.id.k1)).getOnClickListener();
        List<Integer> indices = (List<Integer>) listener.values.value;
        List<String> texts = (List<String>) listener.labels.value;
        assertShowsPicks(game, indices, texts, 0, 1, 2, 3, 4);
        // Steps 0-3 (k1-k4) reroll slots 1-4; step 4 (k5) falls to the default, slot 0.
        for (int step = 0; step < 5; step++) {
            int written = (step + 1) % 5;
            clearSlots(game, texts);
            game.findViewById(SLOTS[step]).performClick();
            // The text still goes to slot written, while the picture may land in some other view.
            assertEquals(String.valueOf(indices.get(written)), texts.get(written));
            int shown = 0;
            for (int slot = 0; slot < 5; slot++) {
                ImageView view = game.findViewById(SLOTS[slot]);
                if (view.getDrawable() != null) {
                    // Whichever view shows a drawable must show written's picture, and the count
                    // below requires exactly one such view.
                    assertEquals(PICTURES[indices.get(written)], shadowOf(view.getDrawable()).getCreatedFromResId());
                    shown++;
                }
                if (slot != written) {
                    assertEquals("x", texts.get(slot));
                }
            }
            // The tapped slot's own view never receives the picture.
            assertNull(((ImageView) game.findViewById(SLOTS[step])).getDrawable());
            assertEquals(1, shown);
        }
    }

    @Test
    public void secondGameChecksEveryReferenceBeforeWriting() {
        SecondsandsActivity game = Robolectric.buildActivity(SecondsandsActivity.class).setup().get();
        ResultHolder<List<Integer>> values = new ResultHolder<>();
        values.value = new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1));
        ResultHolder<List<String>> labels = new ResultHolder<>();
        labels.value = new ArrayList<>(Arrays.asList("1", "1", "1", "1", "1"));
        // One constructor argument is null, so onClick throws NullPointerException.
        SandClickListener listener = new SandClickListener(values, game, labels, null, new ArrayList<>(), new ArrayList<>(), 0);
        assertThrows(NullPointerException.class, () -> listener.onClick(null));
        // Both lists keep their starting values, so the listener checks its references before any
        // write.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), values.value);
        assertEquals(Arrays.asList("1", "1", "1", "1", "1"), labels.value);
    }

    @Test
    public void revealFiresOnlyOnFiveEqualNumbersOtherThanTheFixedText() {
        SandsActivity game = Robolectric.buildActivity(SandsActivity.class).setup().get();
        SecondsandsActivity second = Robolectric.buildActivity(SecondsandsActivity.class).setup().get();
        List<ImageView> views = slotViews(game);
        List<ImageView> secondViews = slotViews(second);
        ResultHolder<List<String>> counts = new ResultHolder<>();
        // fixed is whatever decrypt returns for this id; five copies of it must not count as a
        // match.
        String fixed = StringDecryptor.decrypt(809521394311882683L);
        // Four equal texts and one different, or five texts equal to fixed, both leave pictres
        // hidden.
        for (List<String> noMatch : Arrays.asList(Arrays.asList("3", "3", "3", "3", "4"),
                Arrays.asList(fixed, fixed, fixed, fixed, fixed))) {
            // The reset before each case means a visible pictres can only come from that case's
            // call.
            hideReveal(game);
            counts.value = noMatch;
            SandsActivity.revealIfMatched(counts, views, game);
            assertEquals(View.INVISIBLE, game.findViewById(R.id.pictres).getVisibility());
        }
        // Five equal texts other than fixed reveal on both screens: pictres and txt are shown and
        // every slot view is hidden.
        counts.value = Arrays.asList("3", "3", "3", "3", "3");
        SandsActivity.revealIfMatched(counts, views, game);
        // Both screens' revealIfMatched take the same holder, views and activity, so one counts
        // list drives both.
        SecondsandsActivity.revealIfMatched(counts, secondViews, second);
        for (Activity screen : new Activity[]{game, second}) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.pictres).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.txt).getVisibility());
            for (ImageView view : slotViews(screen)) {
                assertEquals(View.INVISIBLE, view.getVisibility());
            }
        }
    }

    @Test
    public void tappingTheRevealedPictureShowsTheSlotsAndRerollsThemAll() {
        Activity[] games = {Robolectric.buildActivity(SandsActivity.class).setup().get(),
                Robolectric.buildActivity(SecondsandsActivity.class).setup().get()};
        for (Activity game : games) {
            // Each game puts a SandsImageClickListener on pictres, and its holders give the lists.
            SandsImageClickListener listener = (SandsImageClickListener) shadowOf((View) game.findViewById(R.id.pictres)).getOnClickListener();
            List<Integer> indices = (List<Integer>) listener.indexHolder.value;
            List<String> texts = (List<String>) listener.textHolder.value;
            // Puts the game in the revealed state: slots hidden, pictres and txt shown.
            for (ImageView view : slotViews(game)) {
                view.setVisibility(View.INVISIBLE);
            }
            game.findViewById(R.id.pictres).setVisibility(View.VISIBLE);
            game.findViewById(R.id.txt).setVisibility(View.VISIBLE);
            clearSlots(game, texts);
            game.findViewById(R.id.pictres).performClick();
            assertShowsPicks(game, indices, texts, 0, 1, 2, 3, 4);
            // A reroll of all five can by chance give five equal texts, so the expected visibility
            // follows the actual draw instead of assuming no match.
            boolean allEqual = Collections.frequency(texts, texts.get(0)) == 5;
            assertEquals(allEqual ? View.VISIBLE : View.INVISIBLE, game.findViewById(R.id.pictres).getVisibility());
            assertEquals(allEqual ? View.VISIBLE : View.INVISIBLE, game.findViewById(R.id.txt).getVisibility());
            for (ImageView view : slotViews(game)) {
                assertEquals(allEqual ? View.INVISIBLE : View.VISIBLE, view.getVisibility());
            }
        }
    }

    private static List<ImageView> slotViews(Activity game) {
        List<ImageView> views = new ArrayList<>();
        // Returns the slot views in SLOTS order, which matches the positions in the lists.
        for (int slot : SLOTS) {
            views.add(game.findViewById(slot));
        }
        return views;
    }

    private static void hideReveal(Activity game) {
        game.findViewById(R.id.pictres).setVisibility(View.INVISIBLE);
        game.findViewById(R.id.txt).setVisibility(View.INVISIBLE);
    }

    /**
     * Sets each text to "x", which no picked number equals, and clears each drawable, so later
     * checks see only fresh writes.
     */
    private static void clearSlots(Activity game, List<String> texts) {
        for (int slot = 0; slot < 5; slot++) {
            texts.set(slot, "x");
            ((ImageView) game.findViewById(SLOTS[slot])).setImageDrawable(null);
        }
    }

    /** Each given slot's text is its picked number, and its view shows that number's picture. */
    private static void assertShowsPicks(Activity game, List<Integer> indices, List<String> texts, int... slots) {
        for (int slot : slots) {
            assertEquals(String.valueOf(indices.get(slot)), texts.get(slot));
            ImageView view = game.findViewById(SLOTS[slot]);
            // getCreatedFromResId ties the shown drawable to the resource it was made from.
            assertEquals(PICTURES[indices.get(slot)], shadowOf(view.getDrawable()).getCreatedFromResId());
        }
    }
}
