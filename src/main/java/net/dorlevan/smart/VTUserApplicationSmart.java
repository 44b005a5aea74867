package net.dorlevan.smart;

import android.app.Application;
import android.content.Context;

import app.strings.StringHelper;

import strings.NumberDecoder;
import strings.StringDecoderE;
import strings.StringDecoderB;

import codec.StringTableGA;

import lookup.StringTableA;
import lookup.StringDecoder;
import lookup.StringTableG;
import lookup.StringTableJ;
import lookup.StringTableM;

import engine.sdk.errors.AppException;
import app.cache.util.LifecycleHook;
import app.sdk2.SdkBootstrap;
import app.sdk.modules.features.push.PushLifecycleCallbacks;

public class VTUserApplicationSmart extends Application {
	public static final java.util.Map<java.lang.String, java.lang.String> stringTable = new java.util.HashMap<java.lang.String, java.lang.String>();
	public static final java.util.List<kit.platform.contract.api.AppModule> modules = new java.util.ArrayList<kit.platform.contract.api.AppModule>();

	static {
		try {
			// Each selector takes one seed; for a nonzero seed the "" branch is always the one taken.
			int seed = StringDecoderE.seed();
			String key = StringDecoderE.decode(4, seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 35, 40));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 4 % seed == 0 ? "" : StringTableG.decode(45, 7, "")));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 4 % seed != 0 ? StringDecoderE.decode(48, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 3 % seed != 0 ? NumberDecoder.decode("", 94) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 2 % seed == 0 ? "" : StringTableGA.decode(62, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 5 % seed != 0 ? StringDecoderE.decode(9, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 2 % seed != 0 ? StringDecoderE.decode(65, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 2 % seed != 0 ? StringDecoderB.decode("", 120, 9) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(1, seed * 3 % seed != 0 ? StringDecoder.decode("", 15, 68) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 4 % seed != 0 ? StringTableM.decode(34, 35, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 4 % seed != 0 ? StringTableA.decode(51, 78, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 2 % seed != 0 ? StringTableJ.decode("", 49, 63) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 4 % seed == 0 ? "" : StringDecoderB.decode("", 97, 31));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(3, seed * 3 % seed == 0 ? "" : StringTableM.decode(64, 83, "")));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 5 % seed != 0 ? StringDecoderE.decode(52, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 5 % seed != 0 ? StringTableGA.decode(31, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 4 % seed != 0 ? StringDecoderE.decode(125, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 5 % seed == 0 ? "" : StringHelper.decode("", 87)));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(6, seed * 3 % seed != 0 ? NumberDecoder.decode("", 24) : ""), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 4 % seed == 0 ? "" : StringDecoder.decode("", 47, 23));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 5 % seed == 0 ? "" : StringTableGA.decode(103, "")));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 3 % seed == 0 ? "" : StringTableA.decode(101, 8, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 2 % seed != 0 ? NumberDecoder.decode("", 62) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 4 % seed != 0 ? NumberDecoder.decode("", 123) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 5 % seed == 0 ? "" : StringTableM.decode(46, 113, "")));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringDecoderE.decode(72, "") : ""), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(1, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 83, 55));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 5 % seed == 0 ? "" : StringDecoderB.decode("", 100, 98)));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(4, seed * 5 % seed != 0 ? StringTableA.decode(45, 80, "") : ""), "");
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(5, seed * 2 % seed == 0 ? "" : StringHelper.decode("", 69)), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 5 % seed != 0 ? NumberDecoder.decode("", 86) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 4 % seed != 0 ? StringTableA.decode(35, 89, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringDecoderE.decode(40, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 5 % seed != 0 ? StringTableG.decode(36, 43, "") : ""));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(2, seed * 2 % seed == 0 ? "" : StringTableG.decode(33, 58, "")), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 2 % seed != 0 ? StringTableGA.decode(117, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 3 % seed != 0 ? StringDecoderB.decode("", 67, 22) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 3 % seed != 0 ? StringDecoderB.decode("", 65, 4) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 2 % seed != 0 ? StringDecoder.decode("", 24, 50) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 24, 125));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 55)));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(3, seed * 5 % seed != 0 ? StringTableJ.decode("", 120, 63) : ""), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(1, seed * 2 % seed == 0 ? "" : StringTableM.decode(44, 33, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(3, seed * 2 % seed == 0 ? "" : StringTableGA.decode(68, "")));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(1, seed * 2 % seed == 0 ? "" : StringTableJ.decode("", 123, 57)), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 4 % seed == 0 ? "" : StringDecoderE.decode(57, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 3 % seed == 0 ? "" : StringTableG.decode(85, 67, "")));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(2, seed * 2 % seed == 0 ? "" : StringTableG.decode(64, 120, "")), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 5 % seed == 0 ? "" : StringTableGA.decode(110, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 4 % seed == 0 ? "" : StringTableG.decode(9, 89, "")));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 2 % seed != 0 ? StringTableG.decode(52, 126, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 5 % seed == 0 ? "" : NumberDecoder.decode("", 74)));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(4, seed * 3 % seed != 0 ? NumberDecoder.decode("", 84) : ""), "");
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(3, seed * 3 % seed != 0 ? StringDecoderB.decode("", 118, 17) : ""), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 101, 122));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(3, seed * 3 % seed != 0 ? StringDecoder.decode("", 46, 38) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 4 % seed != 0 ? StringTableM.decode(76, 34, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 4 % seed != 0 ? StringTableA.decode(1, 115, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 2 % seed == 0 ? "" : StringTableA.decode(99, 5, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 2 % seed == 0 ? "" : StringTableGA.decode(65, "")));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 2 % seed == 0 ? "" : StringTableM.decode(99, 83, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 3 % seed == 0 ? "" : StringTableJ.decode("", 99, 67)));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 3 % seed == 0 ? "" : StringDecoderE.decode(70, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 2 % seed == 0 ? "" : StringTableM.decode(76, 1, "")));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(5, seed * 4 % seed == 0 ? "" : NumberDecoder.decode("", 17)), "");
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(2, seed * 3 % seed != 0 ? StringTableJ.decode("", 121, 83) : ""), "");
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(2, seed * 5 % seed == 0 ? "" : StringTableM.decode(28, 125, "")), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 2 % seed == 0 ? "" : StringTableG.decode(81, 2, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 3 % seed != 0 ? StringTableG.decode(117, 8, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 5 % seed != 0 ? StringHelper.decode("", 31) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringTableM.decode(123, 14, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(3, seed * 5 % seed == 0 ? "" : StringTableG.decode(33, 73, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 3 % seed != 0 ? StringDecoderB.decode("", 40, 18) : ""));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(4, seed * 2 % seed != 0 ? StringHelper.decode("", 89) : ""), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 3 % seed != 0 ? StringTableGA.decode(91, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 5 % seed != 0 ? StringTableG.decode(117, 51, "") : ""));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(2, seed * 3 % seed == 0 ? "" : StringTableGA.decode(29, "")), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(5, seed * 4 % seed == 0 ? "" : StringTableM.decode(78, 119, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 5 % seed == 0 ? "" : StringHelper.decode("", 120)));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 4 % seed == 0 ? "" : StringDecoderE.decode(25, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 4 % seed != 0 ? StringDecoderB.decode("", 121, 115) : ""));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(1, seed * 4 % seed != 0 ? StringTableGA.decode(109, "") : ""), "");
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(4, seed * 2 % seed == 0 ? "" : StringDecoderB.decode("", 27, 37)), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 2 % seed == 0 ? "" : StringTableM.decode(107, 4, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(3, seed * 4 % seed == 0 ? "" : StringTableA.decode(94, 104, "")));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(5, seed * 2 % seed == 0 ? "" : StringTableA.decode(14, 35, "")), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 3 % seed != 0 ? NumberDecoder.decode("", 82) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 5 % seed != 0 ? StringDecoderB.decode("", 105, 28) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringDecoder.decode("", 46, 63) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(2, seed * 5 % seed == 0 ? "" : StringTableJ.decode("", 86, 32)));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(3, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 98)), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 5 % seed != 0 ? StringTableJ.decode("", 41, 47) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(4, seed * 5 % seed != 0 ? NumberDecoder.decode("", 15) : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 4 % seed != 0 ? StringDecoderE.decode(109, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(3, seed * 3 % seed == 0 ? "" : NumberDecoder.decode("", 68)));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 5 % seed == 0 ? "" : StringTableGA.decode(65, ""));
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(1, seed * 5 % seed != 0 ? NumberDecoder.decode("", 123) : ""));
			seed = StringDecoderE.seed();
			stringTable.put(StringDecoderE.decode(1, seed * 5 % seed != 0 ? StringTableA.decode(18, 118, "") : ""), "");
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(4, seed * 2 % seed != 0 ? StringTableM.decode(96, 59, "") : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(5, seed * 5 % seed != 0 ? StringTableA.decode(49, 68, "") : ""));
			seed = StringDecoderE.seed();
			key = StringDecoderE.decode(2, seed * 5 % seed != 0 ? StringTableJ.decode("", 109, 98) : "");
			seed = StringDecoderE.seed();
			stringTable.put(key, StringDecoderE.decode(3, seed * 3 % seed == 0 ? "" : StringDecoderB.decode("", 105, 21)));

			// Modules handed to the SDK on startup, in registration order
			modules.add(new LifecycleHook());
			modules.add(new PushLifecycleCallbacks());
			modules.add(new engine.sdk.runtime.plugins.limaone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.sierraone.Plugin());
			modules.add(new SdkBootstrap());
			modules.add(new engine.sdk.runtime.plugins.victorone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.deltaone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.whiskeyone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.alphaone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.romeoone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.hotelone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.julietone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.golftwo.Plugin());
			modules.add(new engine.sdk.runtime.plugins.uniformone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.golfone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.quebecone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.echotwo.Plugin());
			modules.add(new engine.sdk.runtime.plugins.novemberone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.indiatwo.Plugin());
			modules.add(new engine.sdk.runtime.plugins.yankeezero.Plugin());
			modules.add(new engine.sdk.runtime.plugins.alphatwo.Plugin());
			modules.add(new engine.sdk.runtime.plugins.zuluzero.Plugin());
			modules.add(new engine.sdk.runtime.plugins.foxtrotone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.papaone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.bravoone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.charlieone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.indiaone.Plugin());
			modules.add(new engine.sdk.runtime.plugins.mikeone.Plugin());
		} catch(AppException e) {
		
	}}

	@Override
	public void attachBaseContext(Context base) {
		try {
		super.attachBaseContext(base);
				startup.context.BaseContextHook.install(this);
			} catch(AppException e) {
		
	}}
 
	@Override
	public void onCreate() {
		try {
		super.onCreate();
				if (app.concurrent.ComponentHolder.instance == null) app.concurrent.ComponentHolder.initialize(this);
				app.sdk.SdkInitializer.init(this, stringTable, modules);
			} catch(AppException e) {
		
	}}
}
