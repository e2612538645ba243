/*
 * Builds the ordered menu of sticker categories by appending CollageFrame entries to a list the
 * caller supplies: one entry per category, plus a few entries that carry no sticker list. Each
 * category pairs a title, an icon drawable and a list of PhotoSource items. Some lists are written
 * inline here as asset paths, and the rest come from AppConfig helper methods. The single method
 * does all its work in one pass and keeps no state of its own, so each entry's position in
 * frameList is exactly the order of the add calls below. The same listener goes to every entry
 * that takes one, and the Activity supplies localized titles.
 */
package app.collage2;

import android.app.Activity;

import com.atsdev.funnyphotocollage.R;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;

import config.AppConfig;

import java.util.ArrayList;

/**
 * Adds the sticker and decoration categories, each with its title, icon and
 * photo sources, to the given list.
 */
public final class StickerCatalog {

	/**
	 * Appends to frameList without clearing it first, so calling this twice on the same list adds
	 * the whole set again after the first one. The Activity is used for string lookups and is also
	 * handed to the eight-argument CollageFrame form and to the two-argument form in the second
	 * section. A null context throws at the first getString, after the opening entry is already in
	 * the list. A null frameList throws at that first add, before anything else runs.
	 */
	public static void addCategories(final Activity context, final ArrayList<CollageFrame> frameList, CollageFrame.FrameListener listener) {
		// The first entry takes only an icon drawable, with no title, list or listener, so it sits
		// in the list as its own item ahead of the Hat category. The same one-argument form opens
		// the second section further down.
		frameList.add(new CollageFrame(R.drawable.hls_styles));
		// Most titles come from string resources, so they follow the device locale. The categories
		// built below with literal English text do not.
		String Hat = context.getString(R.string.Hat);
		// The Hat list mixes two PhotoSource constructors. The first twelve entries pass one full
		// path; the rest pass a file name that starts with a slash and the folder as a separate
		// argument. Both forms name the same folder.
		ArrayList<PhotoSource> Hat2 = new ArrayList<>();

		// These twelve numbers (7 to 13, 19, 29, 32, 33 and 109) are skipped in the split-form run
		// below, so each of a1 through a109 appears exactly once. Moving a line changes that
		// sticker's position in the list handed to CollageFrame.
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a7_zpsqefqz4cw.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a8_zpsqozvbnfn.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a9_zpsskioiecb.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a10_zpskvmznexe.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a11_zpsoywubo4v.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a12_zpsktdu28fk.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a13_zpsaqyacml5.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a19_zpsh8rpzxqp.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a29_zpsorsr4l8k.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a32_zpsylfjieei.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a33_zpsscxjwg8c.png"));
		Hat2.add(new PhotoSource("APhotoObjects/Style2Mu/a109_zpstutk6e4a.png"));

		// Keep the leading slash on the file name and no trailing slash on the folder, as every
		// split-form entry in this file does.
		Hat2.add(new PhotoSource("/a1_zpsbg5ofxwm.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a2_zpsqsxysxhi.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a3_zpscqhxnecq.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a4_zpsyk1nbdim.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a5_zpsfjzgjygx.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a6_zpseu5ilu2v.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a14_zpswskxlgm7.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a15_zpsxke8f2hr.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a16_zpsbjv9h39i.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a17_zpsyj8nopt7.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a18_zpsbujzc1fj.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a20_zpsevv1yzke.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a21_zpsnxihuppn.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a22_zps7ezzxk0d.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a23_zpsvinkkhrf.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a24_zpsidxy4a5y.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a25_zpsv5r7acx4.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a26_zpsxcnipyoa.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a27_zpscpwazyrn.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a28_zpsln7jijav.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a30_zpswgboxfe5.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a31_zpsiqlsyfar.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a34_zpsjj1tt7ni.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a35_zpspqeuefo4.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a36_zpstbqkbfsa.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a37_zps0bnzhn3q.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a38_zpsstl6xr1f.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a39_zpsksrh3swp.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a40_zps58aatoid.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a41_zpsdttdxjxz.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a42_zpsozwvow6a.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a43_zps3trsjlwb.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a44_zps4ayquuag.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a45_zpsfxe28fg7.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a46_zpsbc7k94u8.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a47_zps62slvhef.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a48_zps83wotvwy.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a49_zpsublksta9.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a50_zps1ajqqmt8.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a51_zpsptyx0x7b.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a52_zpsfl3sswhk.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a53_zps52mel3il.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a54_zpsq5a8yalz.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a55_zpst9gkcc3s.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a56_zpsrr7udjdf.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a57_zps2xgb8mqs.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a58_zpsoh4t2mte.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a59_zps04usa7lk.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a60_zpsw7s4chi8.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a61_zpswyervq0d.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a62_zpsuojqybvk.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a63_zpszgi6yur9.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a64_zpsx5qve79d.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a65_zpsitdywdo1.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a66_zpsvt1lus3k.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a67_zpsfd922fze.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a68_zpsoktjvmx4.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a69_zpsvonknwkk.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a70_zpsfqnf82rw.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a71_zpsvumujtru.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a72_zps43eecwaf.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a73_zps9jbl297y.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a74_zpszvmarpsc.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a75_zps9qy06hua.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a76_zps59tr040o.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a77_zpsvsjjun8j.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a78_zpsjogz6gua.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a79_zpsxerkkb9n.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a80_zpsfix62imw.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a81_zpsregx1cyo.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a82_zpswlpepc7d.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a83_zpsioafmgbc.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a84_zps4ogwzoah.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a85_zpsog02t3cb.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a86_zpsnh6cmzwb.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a87_zpsryvnf6dn.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a88_zps5atna7o9.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a89_zpsiqwoqo7c.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a90_zps2ilkzzpa.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a91_zps2a9lo2bj.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a92_zpsgyzs36hl.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a93_zps4ik344d6.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a94_zpsowuyfkbx.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a95_zpssxxvxqwg.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a96_zpsl6c41ikm.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a97_zpswhxyv45c.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a98_zps9ekdubhr.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a99_zpstlws6nrz.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a100_zpsi4mcqbau.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a101_zps6nqhncaj.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a102_zpspydhp4db.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a103_zpsqwulj9fg.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a104_zpsps96ysry.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a105_zpsr5qipp6x.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a106_zpsxeqtbz0c.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a107_zpsjqbyiwpp.png", "APhotoObjects/Style2Mu"));
		Hat2.add(new PhotoSource("/a108_zpszk72v2ko.png", "APhotoObjects/Style2Mu"));
		// Worked count: 12 full-path entries plus 97 split-form entries give 109 Hat stickers.
		// Every category in this method passes the same 12 and the shared listener. So among
		// five-argument entries, only the title, the icon and the list differ.
		frameList.add(new CollageFrame(Hat, R.drawable.hl_hat, Hat2, 12, listener));

		String Hair = context.getString(R.string.Hair);
		ArrayList<PhotoSource> Hair2 = new ArrayList<>();

		// Hair follows the Hat pattern: six full-path entries (3, 4, 5, 43, 46 and 40, in that
		// order), then split-form entries that skip exactly those six numbers.
		Hair2.add(new PhotoSource("APhotoObjects/Style2Toc/a3_zps2mjgq4hw.png"));
		Hair2.add(new PhotoSource("APhotoObjects/Style2Toc/a4_zpsstigkhpa.png"));
		Hair2.add(new PhotoSource("APhotoObjects/Style2Toc/a5_zpswbs3uj3j.png"));
		Hair2.add(new PhotoSource("APhotoObjects/Style2Toc/a43_zpsfhlgspoc.png"));
		Hair2.add(new PhotoSource("APhotoObjects/Style2Toc/a46_zpsa6ckxuwx.png"));
		Hair2.add(new PhotoSource("APhotoObjects/Style2Toc/a40_zpsojfkn7yd.png"));

		Hair2.add(new PhotoSource("/a1_zpsi5js0bqv.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a2_zpszy9kzgu8.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a6_zpszlainh2q.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a7_zpszjgfem2m.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a8_zpsp8gzmh4x.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a9_zpsthyqfh0m.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a10_zps5rjt6ksr.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a11_zpszmcpharj.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a12_zpswg5clim7.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a13_zpshzdrtvlr.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a14_zpsqf2miclw.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a15_zpsfmfug4lk.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a16_zpsdu021qrz.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a17_zpsiuifowv1.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a18_zpsx42yvxbf.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a19_zpsuz4cqexp.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a20_zpscxqtdntb.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a21_zpsiegiqwvz.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a22_zpshwl9zvgb.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a23_zpsgquzbmhz.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a24_zps3kq9oqkf.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a25_zpszves1z9x.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a26_zpsgyujw7bi.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a27_zpsuqroi6ib.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a28_zpsyitnf9te.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a29_zpsyxxkyrya.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a30_zpsni2k0mzb.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a31_zpsns8vo8af.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a32_zpsda5tulat.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a33_zpsjxxc9wib.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a34_zpslfsowkps.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a35_zpslldi0qvf.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a36_zpseerxd2s6.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a37_zpsk0tofogo.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a38_zpsstzxl0qk.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a39_zpspbi5p3dv.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a41_zpsav7debgt.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a42_zpsr3qivgls.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a44_zps65a2k41o.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a45_zpska766izt.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a47_zpsm893rchx.png", "APhotoObjects/Style2Toc"));
		Hair2.add(new PhotoSource("/a48_zpskwd23iox.png", "APhotoObjects/Style2Toc"));
		// 6 full-path plus 42 split-form entries make 48 Hair stickers, with each of a1 to a48
		// appearing once.
		frameList.add(new CollageFrame(Hair, R.drawable.hl_toc, Hair2, 12, listener));

		String Glasses = context.getString(R.string.Glasses);
		ArrayList<PhotoSource> Glasses2 = new ArrayList<>();

		// Glasses uses only the split form: a1 through a88 in ascending order, 88 entries in all.
		Glasses2.add(new PhotoSource("/a1_zpsyoovsbdc.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a2_zpsbmppdrgv.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a3_zpszfgsjtnq.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a4_zps90t3xu2o.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a5_zps053jmmxu.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a6_zpspoq0b1uz.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a7_zpsxeyokmz6.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a8_zpszgf1xy5k.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a9_zps1dhrimfx.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a10_zpsqhntdhs4.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a11_zpsgh5ak6df.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a12_zpsq4pwleim.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a13_zpsm6jfda7q.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a14_zpslukejxfe.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a15_zpsdvqjkbxr.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a16_zpspspuqehk.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a17_zpsfwhw7dxx.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a18_zpsbluc6u7b.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a19_zpsvnagli5l.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a20_zps5ku4oqgb.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a21_zpslmekvw5t.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a22_zpsweushtol.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a23_zpsmarz8jiv.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a24_zps3tnz1cjm.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a25_zpseuxxehwb.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a26_zps4usbyk3x.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a27_zpsrobgtet9.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a28_zpsb9v7teow.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a29_zpsoxv2a0hd.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a30_zpspy6jrmr1.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a31_zpsasxi04rv.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a32_zpszd96icmr.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a33_zps8ecterxp.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a34_zps9xiazgmy.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a35_zpsklapscc0.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a36_zpsaqjahjyf.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a37_zpshuwpoxwk.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a38_zpsdfmy0fyy.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a39_zpscfldljg2.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a40_zpsewzlokpr.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a41_zpsqld2einm.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a42_zpszxkx4o7y.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a43_zpsypr8npq3.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a44_zpsfl2oy2hr.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a45_zpsdtkbocrr.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a46_zpsg8kve6qw.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a47_zpsvxomnkii.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a48_zpsnnojk1xk.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a49_zps5t4hrcc9.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a50_zps468q0b5c.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a51_zps8cfjjahq.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a52_zpsmfmccmj4.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a53_zpsiemjh2ep.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a54_zpsbqrtkh57.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a55_zps5avmkeg6.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a56_zpsln8ytzwk.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a57_zpswvjuz6lk.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a58_zpshf8xrfuj.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a59_zpsdgwjirpv.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a60_zpsuhgqbt66.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a61_zpsnbrde7xm.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a62_zpsykozfqaw.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a63_zpsojkdrpui.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a64_zpsl7kdouhp.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a65_zpsb72jbhdf.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a66_zpsveofskms.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a67_zpssoi6croj.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a68_zpsl2ozixfn.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a69_zpsrns8yldd.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a70_zps0y8rzcd7.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a71_zpsyweecups.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a72_zpswyt395gy.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a73_zps5sy5fphj.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a74_zpsaoci0imu.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a75_zpsotuz5qok.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a76_zps4ym3i3v4.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a77_zpsutjbrs8w.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a78_zps2iezakuu.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a79_zpsnccr1nxm.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a80_zpsbfkz1ygc.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a81_zpsk9pzt7fl.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a82_zpsmtzeht6e.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a83_zpsdrqwze68.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a84_zpsdiacolrf.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a85_zpstuguxs9m.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a86_zpsht5g52vt.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a87_zpssjefnpwo.png", "APhotoObjects/Style2Glass"));
		Glasses2.add(new PhotoSource("/a88_zps5khlwbtg.png", "APhotoObjects/Style2Glass"));

		frameList.add(new CollageFrame(Glasses, R.drawable.hl_glass, Glasses2, 12, listener));

		/*** Beard **/
		String Beard = context.getString(R.string.Beard);
		// Beard takes a list built by AppConfig instead of an inline one. Many later
		// categories do the same. Each of those calls is made once, in the order shown.
		ArrayList<PhotoSource> Beard2 = AppConfig.beardStickers();

		// Beard goes through the same five-argument constructor as the inline lists, so where its
		// list comes from makes no difference to how the entry is built.
		frameList.add(new CollageFrame(Beard, R.drawable.hl_rau, Beard2, 12, listener));

		/**
		 * Hand
		 **/
		String Hand = context.getString(R.string.Hand);
		// Hand is built inline again, with thirteen full-path entries whose paths start with
		// PhotoObject/Hand rather than the APhotoObjects prefix used by the other inline lists.
		ArrayList<PhotoSource> Hand2 = new ArrayList<>();
		Hand2.add(new PhotoSource("PhotoObject/Hand/1_zps1xnxf3aa.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/2_zpsa8yxx2az.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/3_zpsecgrqmw9.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/4_zpsxfqszec2.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/5_zpsldohwcwz.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/6_zpspczwr40x.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/7_zpspzjdpq2e.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/8_zpspuqa6ddg.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/9_zpsfsgxoph5.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/10_zps8i3wg7ib.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/11_zpsnzoosdtu.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/12_zpswe8ejfo0.png"));
		Hand2.add(new PhotoSource("PhotoObject/Hand/13_zpsbc9kmdps.png"));
		// 13 entries, numbered 1 to 13 in the same order they are added.
		frameList.add(new CollageFrame(Hand, R.drawable.hl_hand, Hand2, 12, listener));

		/*** Ear **/
		String Ear = context.getString(R.string.Ear);
		// Ear, like Beard, passes the list AppConfig returns straight into its entry without
		// looking at its contents.
		ArrayList<PhotoSource> Ear2 = AppConfig.earStickers();

		frameList.add(new CollageFrame(Ear, R.drawable.hl_ear, Ear2, 12, listener));

		/*** Tattoo **/
		String Tattoo = context.getString(R.string.Tattoo);
		// Tattoo takes its list from AppConfig and is the first category built with the longer
		// constructor below.
		ArrayList<PhotoSource> Tattoo2 = AppConfig.tattooStickers();

		// The eight-argument form takes a fixed English string, the localized title, the icon, the
		// list, 12, the Activity, a boolean flag and the listener. Tattoo passes false for the
		// flag, as every eight-argument entry does except Arrow.
		frameList.add(new CollageFrame("Tattoo", Tattoo, R.drawable.hl_tattoo, Tattoo2, 12, context, false, listener));

		// A second icon-only entry starts the next group of categories, which runs to the end of
		// the method.
		frameList.add(new CollageFrame(R.drawable.hls_sticker));
		// This entry takes only the listener and the Activity, with no title, icon or list, so its
		// contents are not supplied by this method.
		frameList.add(new CollageFrame(listener, context));
		String Arrow = context.getString(R.string.Arrow);
		ArrayList<PhotoSource> Arrow2 = AppConfig.arrowStickers();
		// Arrow is the only entry in this method that passes true for the flag argument.
		frameList.add(new CollageFrame("Arrow", Arrow, R.drawable.hl_arrow, Arrow2, 12, context, true, listener));

		ArrayList<PhotoSource> Feel2 = AppConfig.feelStickers();
		// Feel uses the five-argument form with a literal English title instead of a string
		// resource, so its title reads the same in every locale. Chat and Tag below do the same.
		frameList.add(new CollageFrame("Feel", R.drawable.hl_feel, Feel2, 12, listener));

		ArrayList<PhotoSource> Chat2 = AppConfig.chatStickers();
		frameList.add(new CollageFrame("Chat", R.drawable.hl_chat, Chat2, 12, listener));

		ArrayList<PhotoSource> Tag = AppConfig.tagStickers();
		// Here the variable Tag holds the sticker list, not a title. The title is the literal
		// passed to the constructor.
		frameList.add(new CollageFrame("Tag", R.drawable.hl_tag, Tag, 12, listener));

		String Cute = context.getString(R.string.Cute);
		// The Cute list is generated by the loop below rather than written out line by line.
		ArrayList<PhotoSource> Cute2 = new ArrayList<>();

		// The bound is inclusive, so i runs from 1 through 146 and the list gets 146 entries in
		// ascending number order.
		for (int i = 1; i <= 146; i++) {
			// Worked example: with i = 7 the name is /stickercute2c_(7).png. The number sits
			// inside parentheses with no zero padding, and the leading slash matches the other
			// split-form entries.
			String cutestr = "/stickercute2c_(" + i + ").png";
			// This three-argument PhotoSource form adds an int, 0, to each Cute entry. No other
			// list in this method uses that form.
			Cute2.add(new PhotoSource(cutestr, "APhotoObjects/StickerCute2", 0));
		}
		// Cute then holds 146 generated entries and is added through the five-argument form, as
		// Hat is.
		frameList.add(new CollageFrame(Cute, R.drawable.hl_cute, Cute2, 12, listener));

		String Trace = context.getString(R.string.Trace);
		ArrayList<PhotoSource> Trace2 = AppConfig.traceStickers();
		// Trace uses a resource title with an AppConfig list and the five-argument form. Flower
		// below does the same.
		frameList.add(new CollageFrame(Trace, R.drawable.hl_trace, Trace2, 12, listener));

		String Flower = context.getString(R.string.Flower);
		ArrayList<PhotoSource> Flower2 = AppConfig.flowerStickers();
		frameList.add(new CollageFrame(Flower, R.drawable.hl_fllower, Flower2, 12, listener));

		ArrayList<PhotoSource> Valentine2 = AppConfig.valentineStickers();
		// Valentine uses a literal English title with the five-argument form, like Feel, Chat and
		// Tag.
		frameList.add(new CollageFrame("Valentine", R.drawable.hl_valentin, Valentine2, 12, listener));
		String Love = context.getString(R.string.Love);
		ArrayList<PhotoSource> Love2 = AppConfig.loveStickers();
		// Love switches back to the eight-argument form. From here to the end of the method, every
		// category uses that form with false as the flag.
		frameList.add(new CollageFrame("Love", Love, R.drawable.hl_love2, Love2, 12, context, false, listener));

		String stuffedtoys = context.getString(R.string.stuffedtoy);
		ArrayList<PhotoSource> StuffedToy2 = AppConfig.stuffedToyStickers();
		// The fixed English string and the localized title are separate arguments, so on a device
		// in another language they differ. For example, "Stuffed Toy" stays as written, while the
		// title follows the stuffedtoy resource.
		frameList.add(new CollageFrame("Stuffed Toy", stuffedtoys, R.drawable.hl_gaubong, StuffedToy2, 12, context, false, listener));

		String TrollFace = context.getString(R.string.TrollFace);
		ArrayList<PhotoSource> Character2 = AppConfig.trollFaceStickers();
		// Troll Face pairs a fixed English string with a resource title and takes its list from
		// AppConfig.
		frameList.add(new CollageFrame("Troll Face", TrollFace, R.drawable.hl_mene, Character2, 12, context, false, listener));
		String smileys = context.getString(R.string.Smileys);
		ArrayList<PhotoSource> Smileys2 = AppConfig.smileyStickers();
		frameList.add(new CollageFrame("Smileys", smileys, R.drawable.hl_smileyvang, Smileys2, 12, context, false, listener));
		// The title is the Smileys resource with " Chat" appended, and the appended word is not
		// localized. If that resource reads "Smileys", the title becomes "Smileys Chat", the same
		// text as the fixed string passed at the add below.
		String Smileys3 = context.getString(R.string.Smileys) + " Chat";
		ArrayList<PhotoSource> Smileys4 = new ArrayList<>();
		// Twenty inline split-form entries, a1 through a20, all in the APhotoObjects/Enimo2
		// folder.
		Smileys4.add(new PhotoSource("/a1_zps5ghdjsdv.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a2_zpsluoukiqn.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a3_zpsuxvnyf1j.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a4_zpsh0ovqhby.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a5_zpspnlgw6sb.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a6_zpshuwbqnvp.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a7_zpscjne08kc.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a8_zpsf51nhsay.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a9_zpsdvtttv3r.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a10_zpss93fnxf8.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a11_zps9duyqt50.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a12_zpspsy24w36.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a13_zpsskefuwhj.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a14_zpsulzepgxo.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a15_zpsppam3q0f.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a16_zpse4gok1cs.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a17_zpsmym5we9s.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a18_zps3jhr2kxz.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a19_zpsoqo2odtj.png", "APhotoObjects/Enimo2"));
		Smileys4.add(new PhotoSource("/a20_zpsypcpsixd.png", "APhotoObjects/Enimo2"));

		// The inline Smileys Chat list goes into the same eight-argument form as the
		// AppConfig-built lists around it.
		frameList.add(new CollageFrame("Smileys Chat", Smileys3, R.drawable.hl_smilaysms, Smileys4, 12, context, false, listener));
		// From Android Emoji through XMas, the same literal is passed as both the fixed string and
		// the title, so these five titles are not localized.
		String AndroidEmoji = "Android Emoji";
		ArrayList<PhotoSource> AndroidEmoji2 = AppConfig.androidEmojiStickers();
		frameList.add(new CollageFrame(AndroidEmoji, AndroidEmoji, R.drawable.hl_androidemoji, AndroidEmoji2, 12, context, false,
				listener));
		String Emoji1 = "Emoji 1";
		ArrayList<PhotoSource> Emoji12 = AppConfig.emoji1Stickers();
		frameList.add(new CollageFrame(Emoji1, Emoji1, R.drawable.hl_emoji1, Emoji12, 12, context, false, listener));

		String Emoji2 = "Emoji 2";
		ArrayList<PhotoSource> Emoji22 = AppConfig.emoji2Stickers();
		frameList.add(new CollageFrame(Emoji2, Emoji2, R.drawable.hl_emoji2, Emoji22, 12, context, false, listener));
		// White Border follows the same pattern: one literal used twice and a list from AppConfig.
		String WhiteBorder = "White Border";
		ArrayList<PhotoSource> WhiteBorder2 = AppConfig.whiteBorderStickers();
		frameList.add(new CollageFrame(WhiteBorder, WhiteBorder, R.drawable.hl_wborder, WhiteBorder2, 12, context, false, listener));
		String XMas = "XMas";
		ArrayList<PhotoSource> XMas2 = AppConfig.xmasStickers();
		frameList.add(new CollageFrame(XMas, XMas, R.drawable.hl_noen, XMas2, 12, context, false, listener));
		String Snowman = context.getString(R.string.Snowman);
		ArrayList<PhotoSource> Snowman2 = AppConfig.snowmanStickers();
		// Snowman returns to a resource title paired with a separate fixed English string. Animal,
		// Panda, Monster and Tree after it do the same.
		frameList.add(new CollageFrame("Snowman", Snowman, R.drawable.hl_snowman, Snowman2, 12, context, false, listener));

		String Animal = context.getString(R.string.Animal);
		ArrayList<PhotoSource> Animal2 = AppConfig.animalStickers();
		frameList.add(new CollageFrame("Animal", Animal, R.drawable.hl_animal, Animal2, 12, context, false, listener));

		String Panda = context.getString(R.string.Panda);
		ArrayList<PhotoSource> Panda2 = AppConfig.pandaStickers();
		frameList.add(new CollageFrame("Panda", Panda, R.drawable.hl_panda, Panda2, 12, context, false, listener));

		String Monster = context.getString(R.string.Monster);
		ArrayList<PhotoSource> Monster2 = AppConfig.monsterStickers();
		frameList.add(new CollageFrame("Monster", Monster, R.drawable.hl_monter, Monster2, 12, context, false, listener));

		String Tree = context.getString(R.string.Tree);
		ArrayList<PhotoSource> Tree2 = AppConfig.treeStickers();
		frameList.add(new CollageFrame("Tree", Tree, R.drawable.hl_tree, Tree2, 12, context, false, listener));
		// Halloween is added last, so it ends up at the tail of frameList. Its literal is used for
		// both string arguments, as with the emoji entries above.
		String HALLOWEEN = "Halloween";
		ArrayList<PhotoSource> HalloweenImages = AppConfig.halloweenStickers();
		frameList.add(new CollageFrame(HALLOWEEN, HALLOWEEN, R.drawable.hl_halloween, HalloweenImages, 12, context, false,
				listener));
	}
}
