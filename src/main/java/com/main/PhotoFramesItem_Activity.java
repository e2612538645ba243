/*
 * Takes a photo shared into the activity, builds the collage editor's side toolbar, and applies
 * picture frames stored in an ObjectBox Box of Note_Photo records. handleIntent turns the incoming
 * intent into photoUri and loads it. setupToolbar opens noteBox and appends every toolbar entry to
 * the inherited items list, and its addCategory calls fill randomIds with the category keys that
 * are switched on. The Favorite, Random and category entries lead to showItemDialog or
 * showRandomFrames. Both of these need the noteBox opened in setupToolbar and run their loading on
 * a one-off background thread that is handed a main-looper Handler. A frame picked in a dialog
 * reaches selectFrame, which loads its image with Glide, and populateFrames writes the built-in
 * frame records for a category into a box.
 */
package com.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;


import app.collage2.BackgroundSelectCallback;
import app.collage2.ChooseItemListener;
import app.collage2.CollageFragment;
import app.collage2.ConfirmActionListener;
import app.collage2.ConfirmClickListener;
import app.collage2.ConfirmClickListener2;
import app.collage2.DelayedUiTask;
import app.collage2.ImageLoadTarget;
import app.collage2.ItemSelectListenerAlt;
import app.collage2.ItemSelectListener;
import app.collage2.PhotoPickerCallbacks;
import app.collage2.NoteSaveListener;
import app.collage2.NotifyListener;
import app.collage2.PanelToggleCallback;
import app.collage2.PhotoFrameItemListener;
import app.collage2.PhotoSelectCallback2;
import app.collage2.StickerCatalog;
import app.collage2.TutorialOpener;
import config.AppConfig;
import app.collage.ui.BackgroundTask;
import app.collage.ui.FramesDialog;
import app.collage.ui.PhotoEditorFragment;
import app.collage.ui.StickerDialog;
import app.crypto.PhotoFrameCatalog;
import app.collage.FileUtils;
import app.collage.ObjectBoxInit;
import app.collage.PhotoFileUtils;
import app.collage.TextDefaults;
import media.MediaScanner;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.text.NoteFinder;
import io.objectbox.Box;
import app.toast.Toaster;
import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;
import com.bean.Note_Photo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Much of the state used here (items, layout, photoUri, saveTo, useActivityForResult,
 * stickerDialog) and loadPhoto are not declared in this class; they are inherited from
 * CollageFragment and read or written as shared fields.
 */
public class PhotoFramesItem_Activity extends CollageFragment {
    /**
     * Index handed to the favourites frame built by the Favorite toolbar entry; it is 0 there on
     * every tap.
     */
    public static final int defaultIndex = 0;

    /**
     * Created on the first successful showItemDialog call and kept for later calls, so every later
     * category or favourites tap reuses the same dialog, its grid and its frames list.
     */
    public FramesDialog loadingDialog;

    /**
     * Raw list of category key strings, such as "ID_FRAME_FUNNY_GROUP", added by addCategory in
     * toolbar order for each category whose stored state is on. With nothing stored yet and
     * AppConfig.allUnlocked false it holds FUN, GROUP, ANIMAL and ELECTRO, in that order. It is
     * the list that the Random entry hands to showRandomFrames.
     */
    public ArrayList randomIds = new ArrayList();

    /**
     * Stays null when ObjectBoxInit.boxStore was null during setupToolbar. Both dialog methods
     * check it before doing anything else.
     */
    public Box<Note_Photo> noteBox;

    /**
     * Works out which image the activity was started with and loads it, or shows the failure
     * toast. It also copies the SAVETO string extra and the USE_ActivityForResult flag into
     * inherited fields before any photo handling, so they are set even when no photo is found.
     */
    @Override
    public final void handleIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // getStringExtra gives null when the extra is absent, so saveTo may be null after this
        // line.
        saveTo = intent.getStringExtra("SAVETO");
        // Defaults to false when the caller did not send the flag.
        useActivityForResult = intent.getBooleanExtra("USE_ActivityForResult", false);
        if (action != null && action.equals(Intent.ACTION_SEND) && type != null) {
            if (type.startsWith("image/")) {
                photoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        } else if (action != null && action.equals(Intent.ACTION_SEND)) {
            // An ACTION_SEND that carries no type falls back to the intent's data Uri. Any other
            // action leaves photoUri as it was before this method ran.
            photoUri = intent.getData();
        }

        // A Uri with no file path behind it is loaded as it is.
        if (photoUri != null && FileUtils.getPath(getBaseContext(), photoUri) != null)
            photoUri = Uri.parse("file://" + FileUtils.getPath(getBaseContext(),photoUri));
        if (photoUri != null) {
            loadPhoto(photoUri);
        } else {
            Toaster.show(0, 3, getBaseContext(), getString(R.string.getphotofail));
        }

    }

    // Fills the box with the built-in frames of a category unless it already has them
    @SuppressWarnings("unchecked")
    public static void populateFrames(Box noteBox, String frameCategory){
        // Inline cases first look up the category with NoteFinder.findByGroup and leave at once if
        // even one record exists, so repeated calls add nothing. A partly written group also
        // counts as present and is not completed. A key that matches no case leaves the box
        // untouched. A null key makes the String switch throw NullPointerException.
        List notePhotos;
        switch (frameCategory) {
            // FUN, TROPY and GIRL are written by PhotoFrameCatalog. Whether those calls check for
            // existing records first is decided there.
            case "ID_FRAME_FUNNY_FUN": {
                PhotoFrameCatalog.addFunnyPhotos(noteBox);
                break;
            }
            case "ID_FRAME_FUNNY_TROPY": {
                PhotoFrameCatalog.addFunnyFrames(noteBox);
                break;
            }
            case "ID_FRAME_FUNNY_ANIMAL": {
                // Only records of this one group are counted, so the other categories' records do
                // not stop this group from being written.
                notePhotos = NoteFinder.findByGroup(noteBox, "ID_FRAME_FUNNY_ANIMAL");
                if (notePhotos.size() > 0)
                    break;
                // Each record holds the category key, a thumbnail path under /Thumb/, a .png frame
                // image path and the same two trailing values. This group writes 43 records, one
                // put per record, in the order listed.
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal1_zps75nmqcpi.jpg", "/animal1_zps3rq9p2ab.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal2_zpsjtmtqbuq.jpg", "/animal2_zpsq2xsjgbu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal3_zpsfgiitalt.jpg", "/animal3_zpsjbnlzpoe.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal4_zpstkfgeuep.jpg", "/animal4_zps2butl7bc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal5_zps3tmoamee.jpg", "/animal5_zpsshjthuc1.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal6_zpsuol2ashj.jpg", "/animal6_zpszpbn4qpf.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal7_zpszfwzgzrg.jpg", "/animal7_zpsaxm39f9d.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal8_zps0opha2d3.jpg", "/animal8_zps9fletorx.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal9_zpsdt2sc6ft.jpg", "/animal9_zpspgldxujc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal10_zpspmc9uoou.jpg", "/animal10_zpslzaqnwxh.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal11_zpserzyehgb.jpg", "/animal11_zpsb5svxlcr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal12_zpsal0tv08k.jpg", "/animal12_zpsicesbygs.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/aniaml43_zpsisv9ib7x.jpg", "/aniaml43_zpsllzsqxm9.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal13_zpsfnusvmf8.jpg", "/animal13_zpsit3kcxib.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal14_zpscjudk3xh.jpg", "/animal14_zpseybeieci.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal15_zps7znlwgfg.jpg", "/animal15_zpskyfjbu3v.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal16_zpslg9dl0hy.jpg", "/animal16_zpsxot5wz9v.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal17_zpsdkk8vdxc.jpg", "/animal17_zpsrrfvht33.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal18_zpsfe11rnkj.jpg", "/animal18_zpsdh6hxr5g.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal19_zpshpim5ct6.jpg", "/animal19_zpsuq9ay8yc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal20_zpswpujbbpg.jpg", "/animal20_zpsdooe3clm.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal21_zpsxlppqp0j.jpg", "/animal21_zpskocccgkq.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal22_zpsrxdhpqzy.jpg", "/animal22_zpsknoheim0.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal23_zpstcamm5wp.jpg", "/animal23_zpsmpmqzdqh.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal24_zps1m8wark5.jpg", "/animal24_zpsxeinowf1.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal25_zpseic9dgid.jpg", "/animal25_zpshbiketpn.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal26_zpsudunczuf.jpg", "/animal26_zpsjhnclzlr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal27_zpslbky1cce.jpg", "/animal27_zps3kky4zqx.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal28_zpswfptzcse.jpg", "/animal28_zpsjewgd2y0.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal29_zpsaemxwwvw.jpg", "/animal29_zpsjpvpd51f.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal30_zpsbwhp8erc.jpg", "/animal30_zpslvcfhjvo.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal31_zps3aigl69g.jpg", "/animal31_zps9vwiiri8.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal32_zps1su0ungw.jpg", "/animal32_zpsa7jhnkki.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal33_zpsnly6efva.jpg", "/animal33_zpsd33kxtuk.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal34_zps6civ7mvi.jpg", "/animal34_zpszr1stwry.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal35_zpsxeuxvemh.jpg", "/animal35_zpszxyqml4p.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal36_zpswfcxn4qq.jpg", "/animal36_zpsec4srqna.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal37_zpsacb0czjf.jpg", "/animal37_zps9qomsyx0.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal38_zps7v7w0lil.jpg", "/animal38_zpstg0dpcdd.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal39_zpssv20aca6.jpg", "/animal39_zpszwxlunww.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal40_zpsdurhyrh6.jpg", "/animal40_zpsfcychnqj.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal41_zpsjfidfmfn.jpg", "/animal41_zpsa2kqqkhs.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ANIMAL", "/Thumb/animal42_zpsxlafjhei.jpg", "/animal42_zpsjgg3id2g.png", "AFunnyPhoto", 2));
                break;
            }
            case "ID_FRAME_FUNNY_GIRL": {
                PhotoFrameCatalog.addFunnyGirlFrames(noteBox);
                break;
            }
            case "ID_FRAME_FUNNY_CARTOON": {
                // Same guard as the animal group, keyed on the cartoon category.
                notePhotos = NoteFinder.findByGroup(noteBox, "ID_FRAME_FUNNY_CARTOON");
                if (notePhotos.size() > 0)
                    break;
                // The cartoon group writes 42 records in two runs of 21. The put order, not the
                // numbers inside the file names, is the order in which they enter the box.
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca1_zpspdk6ljga.jpg", "/ca1_zpsi0erdvau.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca2_zpstflobthg.jpg", "/ca2_zps0o49esfk.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca3_zps1qldoiue.jpg", "/ca3_zpsyt7ljbvv.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca4_zpsjrizmosl.jpg", "/ca4_zpscofa8es2.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca5_zpsd0ninxtt.jpg", "/ca5_zpsnpt9hrsi.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca6_zpsaxcgnsjp.jpg", "/ca6_zpsxjbdkrgz.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca7_zps8adpcoo3.jpg", "/ca7_zpstvpmmzcu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca8_zpsa9ayx7ks.jpg", "/ca8_zpsaxkisnld.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca9_zpsbdzgu2ql.jpg", "/ca9_zpssmolcm48.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca10_zpsnpnlxpuu.jpg", "/ca10_zpsx7mnrnhn.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca11_zpskyfr6c1s.jpg", "/ca11_zpsrwvitt35.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca12_zpsdngj723x.jpg", "/ca12_zpsx9a20pbf.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca13_zpsko6mig9f.jpg", "/ca13_zps3wnzamii.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca14_zpszuwjglgj.jpg", "/ca14_zpssv6nhbzy.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca15_zpsiyghuxbe.jpg", "/ca15_zpszkbxl7dl.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca16_zpsjiakii3b.jpg", "/ca16_zpsqztp9vvc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca42_zpswfyhlcon.jpg", "/ca42_zpsp146kfbe.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca38_zpshbnubwm8.jpg", "/ca38_zpsbkxsywxd.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca39_zpszs1nily7.jpg", "/ca39_zpsz93lpnwp.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca40_zpslnpiokfo.jpg", "/ca40_zpsajq0fbmy.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca41_zpsy7cvmt2q.jpg", "/ca41_zpsuxwpbmpc.png", "AFunnyPhoto", 2));

                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca17_zpsbatheig4.jpg", "/ca17_zpswv4i9679.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca18_zpswfifoo3a.jpg", "/ca18_zpsjwrbnk7k.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca19_zpsfp5tzxcs.jpg", "/ca19_zpshmmrr41n.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca20_zps2i1r6k0n.jpg", "/ca20_zpsabnuhn5j.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca21_zpsndhxicg1.jpg", "/ca21_zpsdgeq6jag.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca22_zpssh9b4mxl.jpg", "/ca22_zpsgozmvisu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca23_zpskgnfmygn.jpg", "/ca23_zpsrdfnqceb.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca24_zpshyc095jd.jpg", "/ca24_zpsabdnjufh.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca25_zpsls8kudlk.jpg", "/ca25_zpsvbgqcdvg.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca26_zpssp9lgbeu.jpg", "/ca26_zpsy9g8bovo.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca27_zps8sib5hwg.jpg", "/ca27_zpslj9tdl1t.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca28_zpsfwlz6zmm.jpg", "/ca28_zpscmtgqx8z.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca29_zpskvv8yc8a.jpg", "/ca29_zpsymfumibc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca30_zpslxj3ownt.jpg", "/ca30_zps2ft4b665.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca31_zps0162ltnf.jpg", "/ca31_zpsaxupsrho.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca32_zpsjujb6jou.jpg", "/ca32_zpsddcey4uu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca33_zpslh8pefqp.jpg", "/ca33_zps3txc2z8f.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca34_zpsmyfrpxlo.jpg", "/ca34_zpswdlthmie.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca35_zpsg6glziuz.jpg", "/ca35_zpslft2vitw.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca36_zpsiqnfon4u.jpg", "/ca36_zpsgqcclosq.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_CARTOON", "/Thumb/ca37_zps5bnov5cy.jpg", "/ca37_zps3ghzilor.png", "AFunnyPhoto", 2));

                break;
            }
            case "ID_FRAME_FUNNY_GROUP": {
                // Same guard, keyed on the group category.
                notePhotos = NoteFinder.findByGroup(noteBox, "ID_FRAME_FUNNY_GROUP");
                if (notePhotos.size() > 0)
                    break;
                // The group category writes 49 records: 28 in the first run and 21 after the gap.
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/n1_group1_zpsezkoi5sm.jpg", "/n1_group1_zpsryyqxvsk.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/n1_group2_zpsonaikqhz.jpg", "/n1_group2_zpsfxsmwgl0.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/n1_group3_zps4ovjmk78.jpg", "/n1_group3_zps73g666tu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/n1_group4_zpsdtawaeas.jpg", "/n1_group4_zpsx90cxum6.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr1_zpsqjcwehhi.jpg", "/gr1_zpsqtlo5brq.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr2_zpsdel70xdn.jpg", "/gr2_zpsiexfbump.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr3_zpsw90tqot4.jpg", "/gr3_zpsfoxksbcn.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr4_zps11qxnnri.jpg", "/gr4_zpsfo3qf7ae.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr5_zpsty4nmcn9.jpg", "/gr5_zpszjoyf8hk.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr6_zpselfhi2jw.jpg", "/gr6_zpscvvv33fb.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr7_zpstnvezosb.jpg", "/gr7_zpseegujrwp.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr8_zpsamslqjaf.jpg", "/gr8_zpspqpd36ix.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr16_zpsj6qiffx1.jpg", "/gr16_zpsvvqwqrn8.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr9_zpsgahhdyug.jpg", "/gr9_zpsgrsody68.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr10_zpszjiybrpy.jpg", "/gr10_zpsustcg8fy.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr11_zpsi7s8wmds.jpg", "/gr11_zpsfmckxdyq.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr12_zps8eugqvu7.jpg", "/gr12_zpsu4hwtkdm.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr13_zpshmynatii.jpg", "/gr13_zpsa4jgq5aj.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr14_zpsngedrlmo.jpg", "/gr14_zpsuqzl8vjj.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr15_zps2euct91u.jpg", "/gr15_zpsiywxkffo.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr17_zpsehmggfii.jpg", "/gr17_zpsrw73n2hi.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr18_zpspyxr0n25.jpg", "/gr18_zpsnuaoycow.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr19_zpsoaupjyrb.jpg", "/gr19_zps65om1jmi.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr20_zpstog9nftv.jpg", "/gr20_zpsm7jabxm1.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr21_zpsg72tpgea.jpg", "/gr21_zpsbmjjpaoe.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr22_zpsnawgomp3.jpg", "/gr22_zps3xtwldgu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr23_zpsbckgu11l.jpg", "/gr23_zpsrr07hlzv.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr24_zpsldsmw8dx.jpg", "/gr24_zpsga2fm3ax.png", "AFunnyPhoto", 2));

                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr25_zpssdsovpoc.jpg", "/gr25_zpsdxgaaqie.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr26_zps4grkdxof.jpg", "/gr26_zps93koxo52.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr27_zps5zo3hmr5.jpg", "/gr27_zpst5ru2jnw.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr28_zpstk8fxpsc.jpg", "/gr28_zpsbjxmdu9o.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr29_zps3mpbhoni.jpg", "/gr29_zpsvsyrbxge.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr30_zps76pbgqeo.jpg", "/gr30_zpskn9axaqf.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr31_zpspbi4ahhp.jpg", "/gr31_zpsqsptjhlg.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr32_zps39l7hcgq.jpg", "/gr32_zpsxdyxnauk.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr33_zpspjlk2xji.jpg", "/gr33_zpspyf6mnna.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr34_zpsubcsi2iy.jpg", "/gr34_zpseigu81nw.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr35_zpsilreqyav.jpg", "/gr35_zpsmmgtqqks.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr36_zpsqrnaru0y.jpg", "/gr36_zpsjp2ce4uj.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr37_zpsh8xgezqr.jpg", "/gr37_zpsengafvva.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr38_zpssrlfhu9v.jpg", "/gr38_zpsz9vfpqn6.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr39_zpsaxfjstyg.jpg", "/gr39_zpsztypnxgt.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr40_zpsjhgps5vl.jpg", "/gr40_zpsihweo9tb.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr41_zpsluhrj9ez.jpg", "/gr41_zpsyipjxlyk.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr42_zps8web1cbg.jpg", "/gr42_zpssw9lb20g.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr43_zpsygjd6ezn.jpg", "/gr43_zpsfx9m8ml4.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr44_zpsod1n7ezu.jpg", "/gr44_zpscnenbgky.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_GROUP", "/Thumb/gr45_zps4ngbqfzg.jpg", "/gr45_zpsnu7vodxr.png", "AFunnyPhoto", 2));
                break;
            }
            case "ID_FRAME_FUNNY_ELECTRO": {
                // Same guard, keyed on the electronics category.
                notePhotos = NoteFinder.findByGroup(noteBox, "ID_FRAME_FUNNY_ELECTRO");
                if (notePhotos.size() > 0)
                    break;
                // Unlike every other record written here, this first one uses the six-argument
                // constructor with a trailing true, and its thumbnail path is not under /Thumb/.
                // What that flag does is up to Note_Photo. The category writes 63 records in all.
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/n2_elect1_thumb.jpg", "/n2_elect1.png", "AFunnyPhoto", 2, true));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/n1_phone1_zpskjlr2vxa.jpg", "/n1_phone1_zps1zmk17hu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/n1_phone2_zps27bmktwl.jpg", "/n1_phone2_zpsuvia1grf.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect1_zpshm1bk1ba.jpg", "/elect1_zpsdvxuqhnl.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect2_zpsmy1q7krk.jpg", "/elect2_zpsvv46b0vu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect3_zpshzv010ud.jpg", "/elect3_zpsgrwnlu1i.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect4_zps266vmqbs.jpg", "/elect4_zpsht5d4tyu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect5_zpsn67nl4zu.jpg", "/elect5_zpstcuptrif.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect6_zpsgjreq6bd.jpg", "/elect6_zpsprdbjhre.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect7_zpsikr82gqs.jpg", "/elect7_zpsl6yt2qae.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect8_zpshqkffbrf.jpg", "/elect8_zpspfcwg6gw.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect9_zpszft30ej7.jpg", "/elect9_zpscsjfqpur.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect10_zpsjjekx3p1.jpg", "/elect10_zpsdwms1hhj.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect11_zpslg2edxbm.jpg", "/elect11_zpstlzk7doa.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect12_zpskqv1g1d7.jpg", "/elect12_zpsamvmrpfu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect13_zpsxhvmobxv.jpg", "/elect13_zpsyk2sxvbo.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect14_zpss6ewcodr.jpg", "/elect14_zpsfixakjw6.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect15_zpsjvwxbkxo.jpg", "/elect15_zpslvkesibv.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect16_zpsaotcnre8.jpg", "/elect16_zpsqxjo1pvr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect17_zpsmprsudis.jpg", "/elect17_zpszpxo8aea.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect18_zpsiu5ie0cq.jpg", "/elect18_zpsweskofzs.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect19_zpslbw1q0tq.jpg", "/elect19_zpslvvxew9s.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect20_zpsermcdzxj.jpg", "/elect20_zpsyoyycfvc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect21_zpsnyaqpg5t.jpg", "/elect21_zpsorfivsy7.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect22_zpseaskxmgl.jpg", "/elect22_zpsocxmtzxg.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect23_zpsrzcx7ow7.jpg", "/elect23_zps4w7y4hhg.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect24_zpsemcq17rz.jpg", "/elect24_zpsirwm1xfe.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect25_zpsbeaqmzer.jpg", "/elect25_zpsumrhmu3p.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect26_zps33hg7vpg.jpg", "/elect26_zpsg7hkbptv.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect27_zpsmw1j4vwq.jpg", "/elect27_zpsekxcctgr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect28_zpsuxvipz66.jpg", "/elect28_zps3hcwiv6u.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect29_zpsrue5cwow.jpg", "/elect29_zps7nrwkug4.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect30_zps329opfqg.jpg", "/elect30_zps9ahtfryq.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect31_zpspw7onjob.jpg", "/elect31_zpsxwllcizo.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect32_zpsinl4mqvf.jpg", "/elect32_zpstyq9nplr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect33_zps1vt4ed5o.jpg", "/elect33_zpsiwrusjq4.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect34_zpsqwxsrazt.jpg", "/elect34_zpszddwdnqd.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect35_zpsswtoj2sp.jpg", "/elect35_zpsoasjua03.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect36_zpscgqge3dp.jpg", "/elect36_zpsmoeiivjr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect37_zpsxnnsgjql.jpg", "/elect37_zpss2olqtrv.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect38_zpsv3dtrgc0.jpg", "/elect38_zpsl35ydxvz.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect39_zpsgai8fofh.jpg", "/elect39_zpsr3qffcss.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect40_zpspgl6nkpw.jpg", "/elect40_zpsvrcke6qx.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect41_zpsmjobtnjw.jpg", "/elect41_zps19ivdmkb.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect42_zpsd8qnagho.jpg", "/elect42_zpsyp63fkwe.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect43_zpsm5vsgpqj.jpg", "/elect43_zpshgk5zz3f.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect44_zpsmiewsdte.jpg", "/elect44_zpskr3qgx7u.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect45_zps09fjst7y.jpg", "/elect45_zpsfcyn7xys.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect46_zps3hmp4qnc.jpg", "/elect46_zpsorhkoy28.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect47_zps9rdmcwhf.jpg", "/elect47_zpsxmertusa.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect48_zpstixeg6ce.jpg", "/elect48_zpsootzuuwu.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect49_zpsvgpgxcy3.jpg", "/elect49_zpsuvlfh65d.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect50_zps6nisgzyb.jpg", "/elect50_zpsi55p6xh0.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect51_zpsxshhne6v.jpg", "/elect51_zpschfmlr8z.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect52_zpsvudrizml.jpg", "/elect52_zpsuvzc76aw.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect53_zpsu4p2tqqq.jpg", "/elect53_zpstdpppygr.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect54_zpsh4svqigm.jpg", "/elect54_zpsxfkfpidv.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect55_zpsasrviolx.jpg", "/elect55_zpsyixzczmn.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect56_zps8bt2tgkb.jpg", "/elect56_zpsemqhrivc.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect57_zpsu67mzkuv.jpg", "/elect57_zpsgpquuw4b.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect58_zpsvhe5605q.jpg", "/elect58_zpsmtxiix8i.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elect59_zpscxlc6wkg.jpg", "/elect59_zpsvscem19n.png", "AFunnyPhoto", 2));
                noteBox.put(new Note_Photo("ID_FRAME_FUNNY_ELECTRO", "/Thumb/elec60_zpsbrmmbjlx.jpg", "/elec60_zpsqfcqtnvv.png", "AFunnyPhoto", 2));
                break;
            }
        }
    }

    /**
     * Builds the whole toolbar by appending to items; the order of the add calls is the order of
     * the entries. It also opens noteBox and, through addCategory, fills randomIds, so it has to
     * run before either dialog method can do anything useful.
     */
    @Override
    public final void setupToolbar()
    {
        // noteBox is assigned only when the store already exists. Otherwise it stays null, and
        // showRandomFrames and showItemDialog say so instead of opening their dialogs.
        if (ObjectBoxInit.boxStore != null)
            noteBox = ObjectBoxInit.boxStore.boxFor(Note_Photo.class);

        // The extras Bundle is null when the intent carries no extras, which is why KEYID is read
        // only inside the check below.
        Bundle bundle = getIntent().getExtras();
        int itemID =0;

        if (bundle != null){
            itemID = bundle.getInt("KEYID", 0);
        }
        // When ads are not removed an extra CollageFrame(-2) entry comes first, so every later
        // entry sits one position further down.
        if (!AppConfig.adsRemoved)
            items.add(new CollageFrame(-2));
        items.add(new CollageFrame(R.drawable.hls_framestools));
        // The Favorite entry opens the favourites through the same path as a category: tap and
        // long press both end in showItemDialog.
        CollageFrame favoriteFrame = new CollageFrame(getString(R.string.Favorite), R.drawable.fca_favorite, new CollageFrame.FrameListener() {
            @Override
            public void onFrameLongClick(View v, CollageFrame item) {
                // This local favoriteFrame is a new frame keyed ID_FRAME_FAVORITE, not the toolbar
                // entry, which arrives as item and is ignored. With the Favorite string as its
                // name and defaultIndex 0, it tells the loader which group to fetch.
                CollageFrame favoriteFrame = new CollageFrame("ID_FRAME_FAVORITE", getString(R.string.Favorite), defaultIndex, null,0,null);
                showItemDialog(favoriteFrame);

            }

            @Override
            public void onFrameClick(View v, CollageFrame item) {
                // A plain tap is handled exactly like a long press.
                onFrameLongClick(v, item);
            }

            @Override
            public void onCountSelected(int settings) {
            }
        });



        items.add(favoriteFrame);
        CollageFrame randomFrame = new CollageFrame(getString(R.string.Random), R.drawable.fca_random, new CollageFrame.FrameListener() {
            @Override
            public void onFrameClick(View v, CollageFrame item) {
                // randomIds is read when the user taps, not when this entry is built. The
                // addCategory calls further down have therefore already filled it, and the list
                // matches the category switches as they stood when the toolbar was built.
                showRandomFrames(randomIds);
            }

            @Override
            public void onCountSelected(int settings) {
            }

            @Override
            public void onFrameLongClick(View v, CollageFrame item) {
                showRandomFrames(randomIds);
            }

        });

        items.add(randomFrame);

        items.add(new CollageFrame(R.drawable.hls_frames));

        // General is the only category passed show = true, so it is the only one that can schedule
        // the delayed start-up task in addCategory.
        addCategory(R.drawable.fca_fun, "ID_FRAME_FUNNY_FUN", getString(R.string.General), true, true);

        // Group, Animal and Electronics default to on, like General, but never schedule the
        // start-up task.
        addCategory(R.drawable.fca_group, "ID_FRAME_FUNNY_GROUP", getString(R.string.Group), true, false);

        addCategory(R.drawable.fca_animal, "ID_FRAME_FUNNY_ANIMAL", getString(R.string.Animal), true, false);

        addCategory(R.drawable.fca_phone, "ID_FRAME_FUNNY_ELECTRO", getString(R.string.Electronics), true, false);

        // The Celebrity, Women and Cartoon categories default to off unless AppConfig.allUnlocked is
        // set.
        addCategory(R.drawable.fca_tropy, "ID_FRAME_FUNNY_TROPY", getString(R.string.Celebrity), AppConfig.allUnlocked, false);

        addCategory(R.drawable.fca_girl, "ID_FRAME_FUNNY_GIRL", getString(R.string.Women), AppConfig.allUnlocked, false);

        addCategory(R.drawable.fca_cartoon, "ID_FRAME_FUNNY_CARTOON", getString(R.string.Cartoon), AppConfig.allUnlocked, false);

        items.add(new CollageFrame(R.drawable.hls_tools));

        // The Layer entry has no item list, only a NotifyListener bound to this activity.
        items.add(new CollageFrame(getString(R.string.Layer), R.drawable.hl_layer, new NotifyListener(this)));

        ArrayList BORDER_LIST = new ArrayList();
        // Eleven border choices, each a preview drawable, the drawable used on the collage and
        // Color.BLACK. The first entry uses pborderno for both drawables.
        BORDER_LIST.add(new PhotoSource(R.drawable.pborderno, R.drawable.pborderno, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder13, R.drawable.border13, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder11, R.drawable.border11, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder8, R.drawable.border8, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder5, R.drawable.border5, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder2, R.drawable.border2, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder1, R.drawable.border1, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder7, R.drawable.border7, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder6, R.drawable.border6, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder9, R.drawable.border9, Color.BLACK));
        BORDER_LIST.add(new PhotoSource(R.drawable.pborder10, R.drawable.border10, Color.BLACK));
        // BORDER_LIST is handed both to the frame, as its items, and to BackgroundSelectCallback,
        // so an index chosen in the toolbar is resolved against the same entries.
        CollageFrame borderFrame = new CollageFrame("Border",getString(R.string.Border), R.drawable.hl_border,BORDER_LIST, 7, new BackgroundSelectCallback(this, BORDER_LIST));
        items.add(borderFrame);
        ArrayList ovelayList = ViewUtils.overlayItems();

        // As with the borders, the overlay list goes both to the frame and to its
        // PhotoSelectCallback2.
        CollageFrame ovelayFrame = new CollageFrame(getString(R.string.Overlay), R.drawable.hl_ovelay, ovelayList, 8, new PhotoSelectCallback2(this,ovelayList));
        items.add(ovelayFrame);

        // Add Photo, Review and More Apps are built from a drawable, an int and a label, with no
        // listener passed here.
        items.add(new CollageFrame(R.drawable.hl_addphoto, 5, getString(R.string.AddPhoto)));

        if (items !=null)
            items.add(new CollageFrame(getString(R.string.paint), R.drawable.hl_paint,new PanelToggleCallback(this)));



        // Text styles are concatenated in this order: NoteFinder items, then MediaScanner items,
        // then TextDefaults items.
        ArrayList mTextSticker = NoteFinder.textItems();
        mTextSticker.addAll(MediaScanner.textItems());
        mTextSticker.addAll(TextDefaults.textItems());
        items.add(new CollageFrame(R.drawable.hls_text));
        // Each text style entry gets its own listener class bound to this activity, so a change to
        // one style's behaviour stays in that listener.
        items.add(new CollageFrame(getString(R.string.Text), R.drawable.hl_sms,mTextSticker, 2, new ItemSelectListener(this)));
        items.add(new CollageFrame("Text Sticker",R.drawable.hl_text,AppConfig.textStickers(), 12,new ItemSelectListenerAlt(this)));
        ArrayList feelList = AppConfig.feelStickers();
        items.add(new CollageFrame("Feel",R.drawable.hl_feel,feelList, 12,new ConfirmClickListener(this)));
        ArrayList fireTextList = NoteFinder.fireTextItems();
        // Fire, Neon and Light share the same constructor shape: a key, a title, an icon, their
        // items, 12, this activity, false and a listener. Only the listener class and the item
        // list differ.
        items.add(new CollageFrame("Fire", "Fire", R.drawable.fca_firetext, fireTextList, 12, this,false,new ConfirmClickListener2(this)));
        ArrayList neonTextList = NoteFinder.neonTextItems();
        items.add(new CollageFrame("Neon", "Neon", R.drawable.fca_neon, neonTextList, 12, this,false,new ConfirmActionListener(this)));

        ArrayList lightTextList = NoteFinder.lightTextItems();
        items.add(new CollageFrame("Light", "Light", R.drawable.fca_light, lightTextList, 12, this,false, new ChooseItemListener(this)));
        // Every sticker category added by StickerCatalog shares this one listener, so the frame
        // passed to each callback is how the categories are told apart.
        StickerCatalog.addCategories(this,items,new CollageFrame.FrameListener() {
            @Override
            public void onFrameClick(View v, CollageFrame item) {
                // Disabled sticker categories ignore taps. Enabled ones open the photo picker with
                // a PhotoFramesSelectListener bound to the tapped category.
                if(!item.enabled)
                    return;
                PhotoFileUtils.showPhotoPicker(PhotoFramesItem_Activity.this, item, new PhotoFramesSelectListener(PhotoFramesItem_Activity.this, item));
            }

            @Override
            public void onCountSelected(int settings) {
            }

            @Override
            public void onFrameLongClick(View v, CollageFrame frame) {
                // Only the category whose prefKey is "MY" reacts to a long press; all others do
                // nothing. prefKey is dereferenced directly, so every frame reaching this listener
                // needs a non-null prefKey or equals throws.
                if (frame.prefKey.equals("MY")) {
                    // The sticker dialog is built on the first long press and reused afterwards,
                    // so its PhotoPickerCallbacks is created only once.
                    if (stickerDialog == null)
                        stickerDialog = new StickerDialog(PhotoFramesItem_Activity.this,new PhotoPickerCallbacks(PhotoFramesItem_Activity.this));
                    stickerDialog.show();
            }
            }
        });

        items.add(new CollageFrame(R.drawable.hls_other));
        // The last section is opened by hls_other and then holds Tutorial, Review and More Apps,
        // in that order.
        items.add(new CollageFrame(getString(R.string.Tutorial), R.drawable.hl_tutorial, new TutorialOpener(PhotoFramesItem_Activity.this)));
        items.add(new CollageFrame(R.drawable.hl_review, 3, getString(R.string.Review)));
        items.add(new CollageFrame(R.drawable.ico_gift, 4, getString(R.string.MoreApp)));
    }

    /**
     * Opens the random-frame editor and loads frames from the given list of category keys. From
     * the toolbar that list is randomIds, despite the parameter's name.
     */
    public final void showRandomFrames(ArrayList frameCategory) {
        // Without a store there are no frames to draw from: the user is told, as MY stickers do.
        if (noteBox == null) {
            Toaster.show(0, 3, this, "ObjectBox fail, please try again.");
            return;
        }
        // The dialog is shown before any frames are loaded; NoteSaveListener receives what it
        // saves.
        PhotoEditorFragment randomDialog = new PhotoEditorFragment(this, noteBox, new NoteSaveListener(this));
        randomDialog.show();
        // A fresh single-thread executor is made on every call. shutdown() right after execute
        // lets the queued task run to the end and then lets the thread stop, so no executor
        // outlives the call.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task is handed a Handler on the main looper, so it has a way to get back onto the UI
        // thread, which owns the dialog's views.
        Handler handler = new Handler(Looper.getMainLooper());
        // The loading view is made visible before the background task starts,
        // so it is already on screen while the frames load.
        ViewUtils.setVisibility(randomDialog.progressView, View.VISIBLE);
        // This is the imported app.collage.ui.BackgroundTask, started with 0, unlike the
        // app.config.BackgroundTask that showItemDialog uses.
        executor.execute(new BackgroundTask(randomDialog, frameCategory, handler, 0));
        executor.shutdown();
    }

    /**
     * Shows the shared frames dialog for one category or the favourites and loads that group's
     * frames in the background. Calls made before noteBox exists only show the toast.
     */
    public final void showItemDialog(final CollageFrame frame) {
        if (noteBox == null) {
            Toaster.show(0, 3, this, "ObjectBox fail, please try again.");
            return;
        }
        // The dialog is bound to noteBox and a FrameSelectListener on its first creation. A later
        // noteBox would not reach it, although noteBox is set only in setupToolbar.
        if (loadingDialog == null) {
            loadingDialog = new FramesDialog(this, noteBox, new FrameSelectListener(this));
        }
        // The isShowing check keeps a second tap from calling show() on a dialog that is already
        // open.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // dialog and loadingDialog are the same object; the shorter name is used for the rest of
        // the setup.
        FramesDialog dialog = loadingDialog;
        // Show the progress bar and hide the frames until the group is loaded
        ViewUtils.setVisibility(dialog, R.id.progressBar, View.VISIBLE);
        // The grid is GONE, not just hidden, so it takes no space while the progress bar is up.
        ViewUtils.setVisibility(dialog.gridView, View.GONE);
        // The loader is handed a non-null frames list even on the first open.
        if (dialog.frames == null) {
            dialog.frames = new ArrayList<>();
        }
        // Each call gets its own executor and thread. Two quick taps therefore start two loads
        // into the same dialog, with no set order of completion.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // A different BackgroundTask class from the one imported for showRandomFrames, given the
        // dialog, the chosen frame, the main-thread Handler and 1.
        executor.execute(new app.config.BackgroundTask(dialog, frame, handler, 1));
        executor.shutdown();
    }

    /**
     * Adds one category switch to the toolbar, records it in randomIds when it is on and, for the
     * one category passed show = true, may schedule a delayed task.
     */
    public final void addCategory(int iconID, String key, String name, boolean checkRandom, boolean show) {
        // The category's on/off state is read from layout under its own key. The default applies
        // only until a value is stored: the first four categories default to on, and the pro-only
        // ones default to AppConfig.allUnlocked.
        boolean isSelected = layout.getBoolean(key, checkRandom);
        // With nothing stored for GROUP, the default of true applies and the key is added. Once
        // false is stored under that key, later toolbar builds leave it out of randomIds.
        if (isSelected) {
            randomIds.add(key);
        }
        // The frame is built with its selected state, so the switch shown matches what was just
        // read from layout. PhotoFrameItemListener handles its taps.
        CollageFrame groupItem = new CollageFrame(key, name, iconID, null, 6, this, isSelected, new PhotoFrameItemListener(this));
        items.add(groupItem);
        // Categories passed show = false stop here, before any start-up preference is read.
        if (!show)
            return;
        // Defaults to true, so the delayed task is scheduled on every start until false is stored
        // under KEY_SHOWFRAMES_START.
        boolean isShowDialog = layout.getBoolean("KEY_SHOWFRAMES_START", true);
        if (isShowDialog) {
            final DelayedUiTask toastTask = new DelayedUiTask(PhotoFramesItem_Activity.this,groupItem);
            // Timer(false) starts a non-daemon background thread that keeps running until cancel()
            // is called.
            final Timer toastCheckTimer = new Timer(false);
            // After 1500 ms toastTask runs on the timer's own thread, not on the UI thread. Any
            // view work inside DelayedUiTask has to reach the main thread by its own means.
            toastCheckTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        toastTask.run();
                    } finally {
                        // Cancelling in finally stops the timer thread after its single run, even
                        // when toastTask throws. Without it the non-daemon thread would stay alive
                        // with nothing left to run.
                        toastCheckTimer.cancel();
                    }
                }
            }, 1500L);
        }
    }

    /**
     * Applies a frame chosen in the frames dialog or in the preview: its image goes over the
     * photo and the canvas takes its shape. A failed load is tried once more from the frames host.
     */
    public final void selectFrame(Note_Photo note) {
        // The activity's progress bar is shown before the request starts, so it is visible while
        // the frame image downloads.
        ViewUtils.setVisibility(this, R.id.progressBar, View.VISIBLE);
        // One BitmapLoadTask serves both as the request listener and as the source of the
        // ImageLoadTarget, so load failures and the loaded bitmap reach the same object.
        BitmapLoadTask task = new BitmapLoadTask(this, note);
        // Glide is given the application context, so the request follows the application's
        // lifecycle rather than this activity's. HIGH priority puts it ahead of lower-priority
        // Glide requests, and asBitmap decodes the result to a Bitmap.
        Glide.with(getApplicationContext()).asBitmap()
                .load(note.getImageUrl())
                .priority(Priority.HIGH)
                .listener(task)
                .into(new ImageLoadTarget(task));
    }

    /**
     * The frames dialog's listener: a frame picked there is applied by selectFrame.
     */
    public static final class FrameSelectListener implements FramesDialog.FrameChangeListener {
        /**
         * The activity whose selectFrame applies the frame picked in the dialog; it is set once in
         * the constructor.
         */
        public final PhotoFramesItem_Activity owner;

        /**
         * Built in showItemDialog with the activity itself when the shared FramesDialog is first
         * created.
         */
        public FrameSelectListener(PhotoFramesItem_Activity owner) {
            this.owner = owner;
        }
    }
}
