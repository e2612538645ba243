/*
 * Builds the fixed content lists a collage screen offers: a fresh list of border, blur-layout or
 * frame entries on each call. It also holds small static helpers that check media URIs, copy an
 * editor hint from an enclosing view, guard injected values against null and rethrow checked
 * throwables. The list builders share no state with each other. Each call allocates a new raw
 * ArrayList, and the order of its add calls is the order of the entries. Apart from uiModeManager
 * and the contents of EASING_NAMES, the static fields never change after class initialisation.
 */
package app.photo.util;

import android.app.Activity;
import android.app.UiModeManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.atsdev.funnyphotocollage.R;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;

import app.collage3.PhotoLayout;
import app.collage3.PhotoSource;

public class CollageUtils {
    /**
     * Static and not final, so it starts null and holds whatever any caller stores in it, shared
     * by the whole process; nothing in this class reads or assigns it.
     */
    public static UiModeManager uiModeManager;
    /**
     * Entry order fixes the index at which each attribute's value appears when this array is
     * passed to a styled-attributes lookup, so inserting or reordering entries shifts every index
     * that callers read by position.
     */
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount,
            R.attr.stackFromEnd};
    /**
     * Both constructors have empty bodies and the class has no instance fields, so the six shared
     * instances behave identically and differ only by identity.
     */
    public static final CollageUtils FIRST_INSTANCE = new CollageUtils();
    public static final CollageUtils SECOND_INSTANCE = new CollageUtils();
    public static final CollageUtils THIRD_INSTANCE = new CollageUtils();
    public static final CollageUtils FOURTH_INSTANCE = new CollageUtils();
    public static final CollageUtils FIFTH_INSTANCE = new CollageUtils();
    /**
     * Public and not final, so both the reference and its four elements can be replaced by any
     * caller; code that looks names up by index depends on the standard, accelerate, decelerate,
     * linear order.
     */
    public static String[] EASING_NAMES = {"standard", "accelerate", "decelerate", "linear"};
    public static final CollageUtils SIXTH_INSTANCE = new CollageUtils();

    public CollageUtils() {}

    /**
     * The argument is discarded; the result is the same as the no-argument constructor.
     */
    public CollageUtils(int ignored) {}

    /**
     * Returns a new mutable list of ten entries on every call, so callers may modify it without
     * affecting later calls. Each entry pairs a preview drawable with a border drawable and passes
     * the same integer value as its third argument.
     */
    public static ArrayList createBorderList() {
        ArrayList localArrayList = new ArrayList();
        // The first entry pairs the pborderno preview with the border12 drawable; keep it first if
        // callers treat position zero as the default choice.
        localArrayList.add(new PhotoSource(R.drawable.pborderno, R.drawable.border12, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder14, R.drawable.border14, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder15, R.drawable.border15, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder16, R.drawable.border16, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder17, R.drawable.border17, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder18, R.drawable.border18, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder19, R.drawable.border19, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder13, R.drawable.border13, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder11, R.drawable.border11, -16777216));
        localArrayList.add(new PhotoSource(R.drawable.pborder8, R.drawable.border8, -16777216));
        return localArrayList;
    }

    /**
     * Builds fifteen PhotoLayout entries, each tied to the given activity, a layout resource and a
     * preview drawable. Each entry passes 2 and a two-element array beginning with 1; the second
     * element varies between 6 and 10.
     */
    public static ArrayList createBlurList(Activity paramActivity) {
        ArrayList localArrayList = new ArrayList();
        // The first constructor argument does not follow list position. The values run 1, 6, 7,
        // then 2 to 5, then 26 to 33, so the entry at index 3 carries 2. Code that needs an entry
        // by that number has to search for it rather than index into the list.
        localArrayList.add(new PhotoLayout(1, paramActivity, R.layout.blur1, R.drawable.blur1, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(6, paramActivity, R.layout.blur1a, R.drawable.blur1a, 2, new int[]{1, 9}));
        localArrayList.add(new PhotoLayout(7, paramActivity, R.layout.blur1b, R.drawable.blur1b, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(2, paramActivity, R.layout.blur2, R.drawable.blur2, 2, new int[]{1, 10}));
        localArrayList.add(new PhotoLayout(3, paramActivity, R.layout.blur3, R.drawable.blur3, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(4, paramActivity, R.layout.blur4, R.drawable.blur4, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(5, paramActivity, R.layout.blur5, R.drawable.blur5, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(26, paramActivity, R.layout.blur6, R.drawable.blur6, 2, new int[]{1, 6}));
        localArrayList.add(new PhotoLayout(27, paramActivity, R.layout.blur7, R.drawable.blur7, 2, new int[]{1, 6}));
        localArrayList.add(new PhotoLayout(28, paramActivity, R.layout.blur8, R.drawable.blur8, 2, new int[]{1, 6}));
        localArrayList.add(new PhotoLayout(29, paramActivity, R.layout.blur9, R.drawable.blur9, 2, new int[]{1, 6}));
        localArrayList.add(new PhotoLayout(30, paramActivity, R.layout.blur10, R.drawable.blur10, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(31, paramActivity, R.layout.blur11, R.drawable.blur11, 2, new int[]{1, 6}));
        localArrayList.add(new PhotoLayout(32, paramActivity, R.layout.blur12, R.drawable.blur12, 2, new int[]{1, 8}));
        localArrayList.add(new PhotoLayout(33, paramActivity, R.layout.blur13, R.drawable.blur13, 2, new int[]{1, 6}));
        return localArrayList;
    }

    /**
     * Returns 74 frame entries in a fixed display order that is not numeric. After the first
     * entry, each one pairs a .jpg thumbnail path with a .png image path, both beginning with a
     * slash, and tags them with the same "GridFrames" group string.
     */
    public static ArrayList createFrameList() {
        ArrayList localArrayList = new ArrayList();
        // The only entry built with the single-argument constructor; its path is relative and has
        // no leading slash, unlike every other path in the list.
        localArrayList.add(new PhotoSource("pic/clearuse.png"));
        localArrayList.add(new PhotoSource("/Thumb/f%2020_zpsoxzucj7n.jpg", "/f%2020_zpsqjjzk7o0.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2016_zpsgrgb4ly0.jpg", "/f%2016_zpsxgfi1und.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2017_zps71ticqrw.jpg", "/f%2017_zpsudestqr6.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2021_zpsdorwshyg.jpg", "/f%2021_zpsgaphl3z3.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2022_zps1hziz4dk.jpg", "/f%2022_zpsoyjna61j.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%207_zpsmmdtrfjx.jpg", "/f%207_zpsa6lvbi5n.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%209_zpsx1uvygzt.jpg", "/f%209_zpsqx05mmxw.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2012_zpsfngibzcy.jpg", "/f%2012_zps7d4zseyr.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2026_zpswbdnvsfq.jpg", "/f%2026_zpsfp4mhwuf.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2029_zpsvuekbayq.jpg", "/f%2029_zpsfal5u0bb.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2030_zpsg9c5york.jpg", "/f%2030_zps8vxfmadj.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2032_zps9du38aso.jpg", "/f%2032_zpsuwi6bx4n.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2039_zpsgz0o0o9a.jpg", "/f%2039_zpsn9lemvm2.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2040_zpsxtbazyyn.jpg", "/f%2040_zps1y3m0otr.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2046_zpsecp1ogsr.jpg", "/f%2046_zpsufe5ejkg.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%201_zpspgitnfbm.jpg", "/f%201_zpsojfy1trf.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%202_zpssnzk4fo8.jpg", "/f%202_zps1y3zc2gr.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%203_zpsmcrm0h7v.jpg", "/f%203_zpssh31nuqe.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%204_zpshgrxsfif.jpg", "/f%204_zpsbquods2f.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%205_zpsri6maxny.jpg", "/f%205_zpsejnlojhc.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%206_zpsa7djqcfp.jpg", "/f%206_zpswakn2rpd.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%208_zpsywrpsvwc.jpg", "/f%208_zpsuahywpym.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2010_zpsjdtxtkej.jpg", "/f%2010_zpswajehtbj.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2011_zpswc8pfdwd.jpg", "/f%2011_zpsfa4njkox.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2013_zpsnkken0e0.jpg", "/f%2013_zpsvtmqesdd.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2014_zps9qlgslfm.jpg", "/f%2014_zpszipvbpuh.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2015_zpsslalxh48.jpg", "/f%2015_zpsqncvb0nj.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2018_zpsgczrzpyc.jpg", "/f%2018_zps9anwgynn.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2019_zpspjpiaqxg.jpg", "/f%2019_zpsso8pit2a.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2023_zpsm0afaenn.jpg", "/f%2023_zpsvucel4rp.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2024_zpsvubevgeg.jpg", "/f%2024_zpstnzqitz2.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2025_zpsx9sbrq7g.jpg", "/f%2025_zps5tjtzszh.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2027_zpsk902gsm8.jpg", "/f%2027_zpssw924cin.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2028_zpsfrxzy2ji.jpg", "/f%2028_zpsa5ek6ifx.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2031_zpsakipp7as.jpg", "/f%2031_zps4jzaxnbf.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2033_zpsvbydg93u.jpg", "/f%2033_zpspkqhfjz9.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2034_zpswfqlxbfq.jpg", "/f%2034_zpszmqpfmjp.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2035_zpsen5spzrr.jpg", "/f%2035_zpslgreof8q.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2036_zps4qybkws6.jpg", "/f%2036_zpsqnink0o0.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2037_zpssqrmhbfg.jpg", "/f%2037_zpsvvd1dcot.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2038_zpsaa7le1ch.jpg", "/f%2038_zpstwvv6hn9.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2041_zpspwj90hje.jpg", "/f%2041_zpsqhgaqhu7.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2042_zpsukh0nvrt.jpg", "/f%2042_zpsehbqx4rc.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2043_zpsvonuja5i.jpg", "/f%2043_zpsqaz35but.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2044_zps8jsnr67w.jpg", "/f%2044_zpsawwnj2x1.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2045_zpspqesmfxc.jpg", "/f%2045_zpsqutlgqtq.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2046a_zpscvxfuyzx.jpg", "/f%2046a_zpsho9sbttp.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2047_zps3kriljao.jpg", "/f%2047_zpsh70v1zl4.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2048_zpsccn4ibuw.jpg", "/f%2048_zps4psv4iii.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2049_zpslh5tdzeq.jpg", "/f%2049_zpsebigk5gl.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2050_zpstnxuvjf2.jpg", "/f%2050_zpsqbkmfsrp.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2051_zpsedqdrhi3.jpg", "/f%2051_zpsrqqlpynl.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2052_zpszf3no3sa.jpg", "/f%2052_zpsezfeaghz.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2053_zpsrzdfbc0o.jpg", "/f%2053_zpsckckchoq.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2054_zpsdxeu3ms9.jpg", "/f%2054_zpsms7zr3em.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2055a_zps2ml7bh5m.jpg", "/f%2055a_zpsjs0l8tdp.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2055b_zpsqhsixglb.jpg", "/f%2055b_zpsblwzy9iq.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2055c_zpsyvlopcw7.jpg", "/f%2055c_zpsuhr91trv.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2055_zpsvxixy2gd.jpg", "/f%2055_zps4mej7a44.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2064a_zpsarmtx2ii.jpg", "/f%2064a_zpsksmzx4ps.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2064_zpsr7bftlxe.jpg", "/f%2064_zpsigpsok8g.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2065_zpsrkb5ywyo.jpg", "/f%2065_zpsv91mn7zu.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2066_zpsogzkzgok.jpg", "/f%2066_zpsaqown65m.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2067_zpsyfqnws59.jpg", "/f%2067_zpsukcsm7yr.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2069a_zpsncilrl08.jpg", "/f%2069a_zps6nzoxu8o.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2069b_zpswjm23kbr.jpg", "/f%2069b_zpshnjjddvr.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2069c_zpsxfia0sfs.jpg", "/f%2069c_zpsgtgp0fkx.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2069d_zpsin3zrjei.jpg", "/f%2069d_zpsnr7wpyvr.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2069z_zpsdxjvqall.jpg", "/f%2069z_zps6dgr8ggz.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2069_zpscsgobr8b.jpg", "/f%2069_zps7ciko2q2.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2070_zpsrrukiyb8.jpg", "/f%2070_zps8mvh8huy.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2071_zpsbjsjqsm0.jpg", "/f%2071_zpsj9ptdwxw.png", "GridFrames"));
        localArrayList.add(new PhotoSource("/Thumb/f%2072_zpsnegrxcoe.jpg", "/f%2072_zpsvbrtos1e.png", "GridFrames"));
        return localArrayList;
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Fills in the editor hint from the nearest parent that provides one.
    public static void applyParentHint(InputConnection connection, EditorInfo info, View view) {
        if (connection != null && info.hintText == null) {
            // The walk stops at the first parent that is not a View, which ends the search at the
            // top of the view hierarchy. The nearest WithHint ancestor wins even if its getHint
            // returns null, in which case hintText stays null.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    info.hintText = ((WithHint) parent).getHint();
                    return;
                }
            }
            return;
        }
    }

    public static void checkProvidesResult(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Same check and message as checkProvidesResult; either can guard a provided value before it
     * is returned.
     */
    public static void checkProvidesValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public void a() {
        // Throwing a null reference makes the JVM raise a NullPointerException, so every call to
        // this method ends in that exception.
        throw null;
    }

    /**
     * Returns its argument unchanged; for example, b(7) returns 7.
     */
    public int b(int value) {
        return value;
    }

    public void h() {}

    /**
     * The throwable is ignored; calling this neither logs nor rethrows it.
     */
    public void k(Throwable error) {}

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
