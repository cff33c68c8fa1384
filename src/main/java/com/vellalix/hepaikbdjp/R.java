package com.vellalix.hepaikbdjp;

/**
* Generated resource holder with the app's drawable resource ids.
*/
/** Drawable names follow their resource ids. */
// This file is an excerpt of a larger resource-ID class. It shows the nested classes for
// mipmap images, raw resources, and string resources, with their integer resource IDs.
public final class R {
    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165266;
        public static int dimen_0dp = 2131165330;
        public static int dimen_1dp = 2131165331;
        public static int dimen_2dp = 2131165332;
        public static int dp_0 = 2131165335;
        public static int dp_0_1 = 2131165336;
        public static int dp_0_5 = 2131165337;
        public static int dp_1 = 2131165338;
        public static int dp_10 = 2131165339;
        public static int dp_100 = 2131165340;
        public static int dp_101 = 2131165341;
        public static int dp_102 = 2131165342;
        public static int dp_103 = 2131165343;
        public static int dp_104 = 2131165344;
        public static int dp_105 = 2131165345;
        public static int dp_106 = 2131165346;
        public static int dp_107 = 2131165347;
        public static int dp_108 = 2131165348;
        public static int dp_109 = 2131165349;
        public static int dp_11 = 2131165350;
        public static int dp_110 = 2131165351;
        public static int dp_111 = 2131165352;
        public static int dp_112 = 2131165353;
        public static int dp_113 = 2131165354;
        public static int dp_114 = 2131165355;
        public static int dp_115 = 2131165356;
        public static int dp_116 = 2131165357;
        public static int dp_117 = 2131165358;
        public static int dp_118 = 2131165359;
        public static int dp_119 = 2131165360;
        public static int dp_12 = 2131165361;
        public static int dp_120 = 2131165362;
        public static int dp_121 = 2131165363;
        public static int dp_122 = 2131165364;
        public static int dp_123 = 2131165365;
        public static int dp_124 = 2131165366;
        public static int dp_125 = 2131165367;
        public static int dp_126 = 2131165368;
        public static int dp_127 = 2131165369;
        public static int dp_128 = 2131165370;
        public static int dp_129 = 2131165371;
        public static int dp_13 = 2131165372;
        public static int dp_130 = 2131165373;
        public static int dp_131 = 2131165374;
        public static int dp_132 = 2131165375;
        public static int dp_133 = 2131165376;
        public static int dp_134 = 2131165377;
        public static int dp_135 = 2131165378;
        public static int dp_136 = 2131165379;
        public static int dp_137 = 2131165380;
        public static int dp_138 = 2131165381;
        public static int dp_139 = 2131165382;
        public static int dp_14 = 2131165383;
        public static int dp_140 = 2131165384;
        public static int dp_141 = 2131165385;
        public static int dp_142 = 2131165386;
        public static int dp_143 = 2131165387;
        public static int dp_144 = 2131165388;
        public static int dp_145 = 2131165389;
        public static int dp_146 = 2131165390;
        public static int dp_147 = 2131165391;
        public static int dp_148 = 2131165392;
        public static int dp_149 = 2131165393;
        public static int dp_15 = 2131165394;
        public static int dp_150 = 2131165395;
        public static int dp_151 = 2131165396;
        public static int dp_152 = 2131165397;
        public static int dp_153 = 2131165398;
        public static int dp_154 = 2131165399;
        public static int dp_155 = 2131165400;
        public static int dp_156 = 2131165401;
        public static int dp_157 = 2131165402;
        public static int dp_158 = 2131165403;
        public static int dp_159 = 2131165404;
        public static int dp_16 = 2131165405;
        public static int dp_160 = 2131165406;
        public static int dp_161 = 2131165407;
        public static int dp_162 = 2131165408;
        public static int dp_163 = 2131165409;
        public static int dp_164 = 2131165410;
        public static int dp_165 = 2131165411;
        public static int dp_166 = 2131165412;
        public static int dp_167 = 2131165413;
        public static int dp_168 = 2131165414;
        public static int dp_169 = 2131165415;
        public static int dp_17 = 2131165416;
        public static int dp_170 = 2131165417;
        public static int dp_171 = 2131165418;
        public static int dp_172 = 2131165419;
        public static int dp_173 = 2131165420;
        public static int dp_174 = 2131165421;
        public static int dp_175 = 2131165422;
        public static int dp_176 = 2131165423;
        public static int dp_177 = 2131165424;
        public static int dp_178 = 2131165425;
        public static int dp_179 = 2131165426;
        public static int dp_18 = 2131165427;
        public static int dp_180 = 2131165428;
        public static int dp_181 = 2131165429;
        public static int dp_182 = 2131165430;
        public static int dp_183 = 2131165431;
        public static int dp_184 = 2131165432;
        public static int dp_185 = 2131165433;
        public static int dp_186 = 2131165434;
        public static int dp_187 = 2131165435;
        public static int dp_188 = 2131165436;
        public static int dp_189 = 2131165437;
        public static int dp_19 = 2131165438;
        public static int dp_190 = 2131165439;
        public static int dp_191 = 2131165440;
        public static int dp_192 = 2131165441;
        public static int dp_193 = 2131165442;
        public static int dp_194 = 2131165443;
        public static int dp_195 = 2131165444;
        public static int dp_196 = 2131165445;
        public static int dp_197 = 2131165446;
        public static int dp_198 = 2131165447;
        public static int dp_199 = 2131165448;
        public static int dp_1_5 = 2131165449;
        public static int dp_2 = 2131165450;
        public static int dp_20 = 2131165451;
        public static int dp_200 = 2131165452;
        public static int dp_201 = 2131165453;
        public static int dp_202 = 2131165454;
        public static int dp_203 = 2131165455;
        public static int dp_204 = 2131165456;
        public static int dp_205 = 2131165457;
        public static int dp_206 = 2131165458;
        public static int dp_207 = 2131165459;
        public static int dp_208 = 2131165460;
        public static int dp_209 = 2131165461;
        public static int dp_21 = 2131165462;
        public static int dp_210 = 2131165463;
        public static int dp_211 = 2131165464;
        public static int dp_212 = 2131165465;
        public static int dp_213 = 2131165466;
        public static int dp_214 = 2131165467;
        public static int dp_215 = 2131165468;
        public static int dp_216 = 2131165469;
        public static int dp_217 = 2131165470;
        public static int dp_218 = 2131165471;
        public static int dp_219 = 2131165472;
        public static int dp_22 = 2131165473;
        public static int dp_220 = 2131165474;
        public static int dp_221 = 2131165475;
        public static int dp_222 = 2131165476;
        public static int dp_223 = 2131165477;
        public static int dp_224 = 2131165478;
        public static int dp_225 = 2131165479;
        public static int dp_226 = 2131165480;
        public static int dp_227 = 2131165481;
        public static int dp_228 = 2131165482;
        public static int dp_229 = 2131165483;
        public static int dp_23 = 2131165484;
        public static int dp_230 = 2131165485;
        public static int dp_231 = 2131165486;
        public static int dp_232 = 2131165487;
        public static int dp_233 = 2131165488;
        public static int dp_234 = 2131165489;
        public static int dp_235 = 2131165490;
        public static int dp_236 = 2131165491;
        public static int dp_237 = 2131165492;
        public static int dp_238 = 2131165493;
        public static int dp_239 = 2131165494;
        public static int dp_24 = 2131165495;
        public static int dp_240 = 2131165496;
        public static int dp_241 = 2131165497;
        public static int dp_242 = 2131165498;
        public static int dp_243 = 2131165499;
        public static int dp_244 = 2131165500;
        public static int dp_245 = 2131165501;
        public static int dp_246 = 2131165502;
        public static int dp_247 = 2131165503;
        public static int dp_248 = 2131165504;
        public static int dp_249 = 2131165505;
        public static int dp_25 = 2131165506;
        public static int dp_250 = 2131165507;
        public static int dp_251 = 2131165508;
        public static int dp_252 = 2131165509;
        public static int dp_253 = 2131165510;
        public static int dp_254 = 2131165511;
        public static int dp_255 = 2131165512;
        public static int dp_256 = 2131165513;
        public static int dp_257 = 2131165514;
        public static int dp_258 = 2131165515;
        public static int dp_259 = 2131165516;
        public static int dp_26 = 2131165517;
        public static int dp_260 = 2131165518;
        public static int dp_261 = 2131165519;
        public static int dp_262 = 2131165520;
        public static int dp_263 = 2131165521;
        public static int dp_264 = 2131165522;
        public static int dp_265 = 2131165523;
        public static int dp_266 = 2131165524;
        public static int dp_267 = 2131165525;
        public static int dp_268 = 2131165526;
        public static int dp_269 = 2131165527;
        public static int dp_27 = 2131165528;
        public static int dp_270 = 2131165529;
        public static int dp_271 = 2131165530;
        public static int dp_272 = 2131165531;
        public static int dp_273 = 2131165532;
        public static int dp_274 = 2131165533;
        public static int dp_275 = 2131165534;
        public static int dp_276 = 2131165535;
        public static int dp_277 = 2131165536;
        public static int dp_278 = 2131165537;
        public static int dp_279 = 2131165538;
        public static int dp_28 = 2131165539;
        public static int dp_280 = 2131165540;
        public static int dp_281 = 2131165541;
        public static int dp_282 = 2131165542;
        public static int dp_283 = 2131165543;
        public static int dp_284 = 2131165544;
        public static int dp_285 = 2131165545;
        public static int dp_286 = 2131165546;
        public static int dp_287 = 2131165547;
        public static int dp_288 = 2131165548;
        public static int dp_289 = 2131165549;
        public static int dp_29 = 2131165550;
        public static int dp_290 = 2131165551;
        public static int dp_291 = 2131165552;
        public static int dp_292 = 2131165553;
        public static int dp_293 = 2131165554;
        public static int dp_294 = 2131165555;
        public static int dp_295 = 2131165556;
        public static int dp_296 = 2131165557;
        public static int dp_297 = 2131165558;
        public static int dp_298 = 2131165559;
        public static int dp_299 = 2131165560;
        public static int dp_2_5 = 2131165561;
        public static int dp_3 = 2131165562;
        public static int dp_30 = 2131165563;
        public static int dp_300 = 2131165564;
        public static int dp_301 = 2131165565;
        public static int dp_302 = 2131165566;
        public static int dp_303 = 2131165567;
        public static int dp_304 = 2131165568;
        public static int dp_305 = 2131165569;
        public static int dp_306 = 2131165570;
        public static int dp_307 = 2131165571;
        public static int dp_308 = 2131165572;
        public static int dp_309 = 2131165573;
        public static int dp_31 = 2131165574;
        public static int dp_310 = 2131165575;
        public static int dp_311 = 2131165576;
        public static int dp_312 = 2131165577;
        public static int dp_313 = 2131165578;
        public static int dp_314 = 2131165579;
        public static int dp_315 = 2131165580;
        public static int dp_316 = 2131165581;
        public static int dp_317 = 2131165582;
        public static int dp_318 = 2131165583;
        public static int dp_319 = 2131165584;
        public static int dp_32 = 2131165585;
        public static int dp_320 = 2131165586;
        public static int dp_321 = 2131165587;
        public static int dp_322 = 2131165588;
        public static int dp_323 = 2131165589;
        public static int dp_324 = 2131165590;
        public static int dp_325 = 2131165591;
        public static int dp_326 = 2131165592;
        public static int dp_327 = 2131165593;
        public static int dp_328 = 2131165594;
        public static int dp_329 = 2131165595;
        public static int dp_33 = 2131165596;
        public static int dp_330 = 2131165597;
        public static int dp_331 = 2131165598;
        public static int dp_332 = 2131165599;
        public static int dp_333 = 2131165600;
        public static int dp_334 = 2131165601;
        public static int dp_335 = 2131165602;
        public static int dp_336 = 2131165603;
        public static int dp_337 = 2131165604;
        public static int dp_338 = 2131165605;
        public static int dp_339 = 2131165606;
        public static int dp_34 = 2131165607;
        public static int dp_340 = 2131165608;
        public static int dp_341 = 2131165609;
        public static int dp_342 = 2131165610;
        public static int dp_343 = 2131165611;
        public static int dp_344 = 2131165612;
        public static int dp_345 = 2131165613;
        public static int dp_346 = 2131165614;
        public static int dp_347 = 2131165615;
        public static int dp_348 = 2131165616;
        public static int dp_349 = 2131165617;
        public static int dp_35 = 2131165618;
        public static int dp_350 = 2131165619;
        public static int dp_351 = 2131165620;
        public static int dp_352 = 2131165621;
        public static int dp_353 = 2131165622;
        public static int dp_354 = 2131165623;
        public static int dp_355 = 2131165624;
        public static int dp_356 = 2131165625;
        public static int dp_357 = 2131165626;
        public static int dp_358 = 2131165627;
        public static int dp_359 = 2131165628;
        public static int dp_36 = 2131165629;
        public static int dp_360 = 2131165630;
        public static int dp_365 = 2131165631;
        public static int dp_37 = 2131165632;
        public static int dp_370 = 2131165633;
        public static int dp_38 = 2131165634;
        public static int dp_39 = 2131165635;
        public static int dp_3_5 = 2131165636;
        public static int dp_4 = 2131165637;
        public static int dp_40 = 2131165638;
        public static int dp_400 = 2131165639;
        public static int dp_41 = 2131165640;
        public static int dp_410 = 2131165641;
        public static int dp_42 = 2131165642;
        public static int dp_422 = 2131165643;
        public static int dp_43 = 2131165644;
        public static int dp_44 = 2131165645;
        public static int dp_45 = 2131165646;
        public static int dp_46 = 2131165647;
        public static int dp_47 = 2131165648;
        public static int dp_472 = 2131165649;
        public static int dp_48 = 2131165650;
        public static int dp_49 = 2131165651;
        public static int dp_4_5 = 2131165652;
        public static int dp_5 = 2131165653;
        public static int dp_50 = 2131165654;
        public static int dp_500 = 2131165655;
        public static int dp_51 = 2131165656;
        public static int dp_52 = 2131165657;
        public static int dp_53 = 2131165658;
        public static int dp_54 = 2131165659;
        public static int dp_55 = 2131165660;
        public static int dp_56 = 2131165661;
        public static int dp_57 = 2131165662;
        public static int dp_58 = 2131165663;
        public static int dp_59 = 2131165664;
        public static int dp_6 = 2131165665;
        public static int dp_60 = 2131165666;
        public static int dp_600 = 2131165667;
        public static int dp_61 = 2131165668;
        public static int dp_62 = 2131165669;
        public static int dp_63 = 2131165670;
        public static int dp_64 = 2131165671;
        public static int dp_640 = 2131165672;
        public static int dp_65 = 2131165673;
        public static int dp_66 = 2131165674;
        public static int dp_67 = 2131165675;
        public static int dp_68 = 2131165676;
        public static int dp_69 = 2131165677;
        public static int dp_7 = 2131165678;
        public static int dp_70 = 2131165679;
        public static int dp_71 = 2131165680;
        public static int dp_72 = 2131165681;
        public static int dp_720 = 2131165682;
        public static int dp_73 = 2131165683;
        public static int dp_74 = 2131165684;
        public static int dp_75 = 2131165685;
        public static int dp_76 = 2131165686;
        public static int dp_77 = 2131165687;
        public static int dp_78 = 2131165688;
        public static int dp_79 = 2131165689;
        public static int dp_8 = 2131165690;
        public static int dp_80 = 2131165691;
        public static int dp_81 = 2131165692;
        public static int dp_82 = 2131165693;
        public static int dp_83 = 2131165694;
        public static int dp_84 = 2131165695;
        public static int dp_85 = 2131165696;
        public static int dp_86 = 2131165697;
        public static int dp_87 = 2131165698;
        public static int dp_88 = 2131165699;
        public static int dp_89 = 2131165700;
        public static int dp_9 = 2131165701;
        public static int dp_90 = 2131165702;
        public static int dp_91 = 2131165703;
        public static int dp_92 = 2131165704;
        public static int dp_93 = 2131165705;
        public static int dp_94 = 2131165706;
        public static int dp_95 = 2131165707;
        public static int dp_96 = 2131165708;
        public static int dp_97 = 2131165709;
        public static int dp_98 = 2131165710;
        public static int dp_99 = 2131165711;
        public static int dp_m_1 = 2131165712;
        public static int dp_m_10 = 2131165713;
        public static int dp_m_12 = 2131165714;
        public static int dp_m_2 = 2131165715;
        public static int dp_m_20 = 2131165716;
        public static int dp_m_30 = 2131165717;
        public static int dp_m_5 = 2131165718;
        public static int dp_m_60 = 2131165719;
        public static int dp_m_8 = 2131165720;
        public static int home_newbie_bottom_inset = 2131165731;
        public static int kb_item_height = 2131165770;
        public static int kb_item_margin6 = 2131165771;
        public static int main_tab_bottom_gap = 2131166153;
        public static int main_tab_content_inset = 2131166154;
        public static int main_tab_height = 2131166155;
        public static int seek_bar_image = 2131166412;
        public static int sp_10 = 2131166417;
        public static int sp_11 = 2131166418;
        public static int sp_12 = 2131166419;
        public static int sp_13 = 2131166420;
        public static int sp_14 = 2131166421;
        public static int sp_15 = 2131166422;
        public static int sp_16 = 2131166423;
        public static int sp_17 = 2131166424;
        public static int sp_18 = 2131166425;
        public static int sp_19 = 2131166426;
        public static int sp_20 = 2131166427;
        public static int sp_21 = 2131166428;
        public static int sp_22 = 2131166429;
        public static int sp_23 = 2131166430;
        public static int sp_24 = 2131166431;
        public static int sp_25 = 2131166432;
        public static int sp_28 = 2131166433;
        public static int sp_30 = 2131166434;
        public static int sp_32 = 2131166435;
        public static int sp_34 = 2131166436;
        public static int sp_36 = 2131166437;
        public static int sp_38 = 2131166438;
        public static int sp_40 = 2131166439;
        public static int sp_42 = 2131166440;
        public static int sp_48 = 2131166441;
        public static int sp_6 = 2131166442;
        public static int sp_7 = 2131166443;
        public static int sp_8 = 2131166444;
        public static int sp_9 = 2131166445;
        public static int sub_item_price_select_size = 2131166453;
        public static int sub_item_price_unselect_size = 2131166454;
    }

    public static final class drawable {
        public static int drawableAsset01 = 2131231295;
        public static int drawableAsset02 = 2131231296;
        public static int drawableAsset03 = 2131231297;
        public static int drawableAsset04 = 2131231298;
        public static int drawableAsset05 = 2131231299;
        public static int drawableAsset06 = 2131231300;
        public static int drawableAsset07 = 2131231301;
        public static int drawableAsset08 = 2131231302;
        public static int drawableAsset09 = 2131231303;
        public static int drawableAsset10 = 2131231304;
        public static int drawableAsset11 = 2131231305;
        public static int drawableAsset12 = 2131231306;
        public static int drawableAsset13 = 2131231307;
        public static int drawableAsset14 = 2131231308;
        public static int drawableAsset15 = 2131231309;
        public static int drawableAsset16 = 2131231310;
        public static int drawableAsset17 = 2131231311;
        public static int drawableAsset18 = 2131231312;
        public static int drawableAsset19 = 2131231313;
        public static int drawableAsset20 = 2131231314;
        public static int drawableAsset21 = 2131231315;

        public static int image_7f080254=0x7f080254;
        public static int image_7f080255=0x7f080255;
        public static int image_7f080256=0x7f080256;
        public static int image_7f080257=0x7f080257;
        public static int image_7f080258=0x7f080258;
        public static int image_7f080259=0x7f080259;
        public static int image_7f08025a=0x7f08025a;
        public static int image_7f08025b=0x7f08025b;
        public static int image_7f08025c=0x7f08025c;
        public static int image_7f08025d=0x7f08025d;
        public static int image_7f08025e=0x7f08025e;
        public static int image_7f08025f=0x7f08025f;
        public static int image_7f080260=0x7f080260;
        public static int image_7f080261=0x7f080261;
        public static int image_7f080262=0x7f080262;
        public static int image_7f080263=0x7f080263;
        public static int image_7f080264=0x7f080264;
        public static int image_7f080265=0x7f080265;
        public static int image_7f080266=0x7f080266;
        public static int image_7f080267=0x7f080267;
        public static int image_7f080268=0x7f080268;
        public static int image_7f080269=0x7f080269;
        public static int image_7f08026a=0x7f08026a;
        public static int image_7f08026b=0x7f08026b;
        public static int image_7f08026c=0x7f08026c;
        public static int image_7f08026d=0x7f08026d;
        public static int image_7f08026e=0x7f08026e;
        public static int image_7f08026f=0x7f08026f;
        public static int image_7f080270=0x7f080270;
        public static int image_7f080271=0x7f080271;
        public static int image_7f080272=0x7f080272;
        public static int image_7f080273=0x7f080273;
        public static int image_7f080274=0x7f080274;
        public static int image_7f080275=0x7f080275;
        public static int image_7f080276=0x7f080276;
        public static int image_7f080277=0x7f080277;
        public static int image_7f080278=0x7f080278;
        public static int image_7f080279=0x7f080279;
        public static int image_7f08027a=0x7f08027a;
        public static int image_7f08027b=0x7f08027b;
        public static int image_7f08027c=0x7f08027c;
        public static int image_7f08027d=0x7f08027d;
        public static int image_7f08027e=0x7f08027e;
        public static int image_7f08027f=0x7f08027f;
        public static int image_7f080280=0x7f080280;
        public static int image_7f080281=0x7f080281;
        public static int image_7f080282=0x7f080282;
        public static int image_7f080283=0x7f080283;
        public static int image_7f080284=0x7f080284;
        public static int image_7f080285=0x7f080285;
        public static int image_7f080286=0x7f080286;
        public static int image_7f080287=0x7f080287;
        public static int image_7f080288=0x7f080288;
        public static int image_7f080289=0x7f080289;
        public static int image_7f08028a=0x7f08028a;
        public static int image_7f08028b=0x7f08028b;
        public static int image_7f08028c=0x7f08028c;
        public static int image_7f08028d=0x7f08028d;
        public static int image_7f08028e=0x7f08028e;
        public static int image_7f08028f=0x7f08028f;
        public static int image_7f080290=0x7f080290;
        public static int image_7f080291=0x7f080291;
        public static int image_7f080292=0x7f080292;
        public static int image_7f080293=0x7f080293;
        public static int image_7f080294=0x7f080294;
        public static int image_7f080295=0x7f080295;
        public static int image_7f080296=0x7f080296;
        public static int image_7f080297=0x7f080297;
        public static int image_7f080298=0x7f080298;
        public static int image_7f080299=0x7f080299;
        public static int image_7f08029a=0x7f08029a;
        public static int image_7f08029b=0x7f08029b;
        public static int image_7f08029c=0x7f08029c;
        public static int image_7f08029d=0x7f08029d;
        public static int image_7f08029e=0x7f08029e;
        public static int image_7f08029f=0x7f08029f;
        public static int image_7f0802a0=0x7f0802a0;
        public static int image_7f0802a1=0x7f0802a1;
        public static int image_7f0802a2=0x7f0802a2;
        public static int image_7f0802a3=0x7f0802a3;
        public static int image_7f0802a4=0x7f0802a4;
        public static int image_7f0802a5=0x7f0802a5;
        public static int image_7f0802a6=0x7f0802a6;
        public static int image_7f0802a7=0x7f0802a7;
        public static int image_7f0802a8=0x7f0802a8;
        public static int image_7f0802a9=0x7f0802a9;
        public static int image_7f0802aa=0x7f0802aa;
        public static int image_7f0802ab=0x7f0802ab;
        public static int image_7f0802ac=0x7f0802ac;
        public static int image_7f0802ad=0x7f0802ad;
        public static int image_7f0802ae=0x7f0802ae;
        public static int image_7f0802af=0x7f0802af;
        public static int image_7f0802b0=0x7f0802b0;
        public static int image_7f0802b1=0x7f0802b1;
        public static int image_7f0802b2=0x7f0802b2;
        public static int image_7f0802b3=0x7f0802b3;
        public static int image_7f0802b4=0x7f0802b4;
        public static int image_7f0802b5=0x7f0802b5;
        public static int image_7f0802b6=0x7f0802b6;
        public static int image_7f0802b7=0x7f0802b7;
        public static int image_7f0802b8=0x7f0802b8;
        public static int image_7f0802b9=0x7f0802b9;
        public static int image_7f0802ba=0x7f0802ba;
        public static int image_7f0802bb=0x7f0802bb;
        public static int image_7f0802bc=0x7f0802bc;
        public static int image_7f0802bd=0x7f0802bd;
        public static int image_7f0802be=0x7f0802be;
        public static int image_7f0802bf=0x7f0802bf;
        public static int image_7f0802c0=0x7f0802c0;
        public static int image_7f0802c1=0x7f0802c1;
        public static int image_7f0802c2=0x7f0802c2;
        public static int image_7f0802c3=0x7f0802c3;
        public static int image_7f0802c4=0x7f0802c4;
        public static int image_7f0802c5=0x7f0802c5;
        public static int image_7f0802c6=0x7f0802c6;
        public static int image_7f0802c7=0x7f0802c7;
        public static int image_7f0802c8=0x7f0802c8;
        public static int image_7f0802c9=0x7f0802c9;
        public static int image_7f0802ca=0x7f0802ca;
        public static int image_7f0802cb=0x7f0802cb;
        public static int image_7f0802cc=0x7f0802cc;
        public static int image_7f0802cd=0x7f0802cd;
        public static int image_7f0802ce=0x7f0802ce;
        public static int image_7f0802cf=0x7f0802cf;
        public static int image_7f0802d0=0x7f0802d0;
        public static int image_7f0802d1=0x7f0802d1;
        public static int image_7f0802d2=0x7f0802d2;
        public static int image_7f0802d3=0x7f0802d3;
        public static int image_7f0802d4=0x7f0802d4;
        public static int image_7f0802d5=0x7f0802d5;
        public static int image_7f0802d6=0x7f0802d6;
        public static int image_7f0802d7=0x7f0802d7;
        public static int image_7f0802d8=0x7f0802d8;
        public static int image_7f0802d9=0x7f0802d9;
        public static int image_7f0802da=0x7f0802da;
        public static int image_7f0802db=0x7f0802db;
        public static int image_7f0802dc=0x7f0802dc;
        public static int image_7f0802dd=0x7f0802dd;
        public static int image_7f0802de=0x7f0802de;
        public static int image_7f0802df=0x7f0802df;
        public static int image_7f0802e0=0x7f0802e0;
        public static int image_7f0802e1=0x7f0802e1;
        public static int image_7f0802e2=0x7f0802e2;
        public static int image_7f0802e3=0x7f0802e3;
        public static int image_7f0802e4=0x7f0802e4;
        public static int image_7f0802e5=0x7f0802e5;
        public static int image_7f0802e6=0x7f0802e6;
        public static int image_7f0802e7=0x7f0802e7;
        public static int image_7f0802e8=0x7f0802e8;
        public static int image_7f0802e9=0x7f0802e9;
        public static int image_7f0802ea=0x7f0802ea;
        public static int image_7f0802eb=0x7f0802eb;
        public static int image_7f0802ec=0x7f0802ec;
        public static int image_7f0802ed=0x7f0802ed;
        public static int image_7f0802ee=0x7f0802ee;
        public static int image_7f0802ef=0x7f0802ef;
        public static int image_7f0802f0=0x7f0802f0;
        public static int image_7f0802f1=0x7f0802f1;
        public static int image_7f0802f2=0x7f0802f2;
        public static int image_7f0802f3=0x7f0802f3;
        public static int image_7f0802f4=0x7f0802f4;
        public static int image_7f0802f5=0x7f0802f5;
        public static int image_7f0802f6=0x7f0802f6;
        public static int image_7f0802f7=0x7f0802f7;
        public static int image_7f0802f8=0x7f0802f8;
        public static int image_7f0802f9=0x7f0802f9;
        public static int image_7f0802fa=0x7f0802fa;
        public static int image_7f0802fb=0x7f0802fb;
        public static int image_7f0802fc=0x7f0802fc;
        public static int image_7f0802fd=0x7f0802fd;
        public static int image_7f0802fe=0x7f0802fe;
        public static int image_7f0802ff=0x7f0802ff;
        public static int image_7f080300=0x7f080300;
        public static int image_7f080301=0x7f080301;
        public static int image_7f080302=0x7f080302;
        public static int image_7f080303=0x7f080303;
        public static int image_7f080304=0x7f080304;
        public static int image_7f080305=0x7f080305;
        public static int image_7f080306=0x7f080306;
        public static int image_7f080307=0x7f080307;
        public static int image_7f080308=0x7f080308;
        public static int image_7f080309=0x7f080309;
        public static int image_7f08030a=0x7f08030a;
        public static int image_7f08030b=0x7f08030b;
        public static int image_7f08030c=0x7f08030c;
        public static int image_7f08030d=0x7f08030d;
        public static int image_7f08030e=0x7f08030e;
        public static int image_7f08030f=0x7f08030f;
        public static int image_7f080310=0x7f080310;
        public static int image_7f080311=0x7f080311;
        public static int image_7f080312=0x7f080312;
        public static int image_7f080313=0x7f080313;
        public static int image_7f080314=0x7f080314;
        public static int image_7f080315=0x7f080315;
        public static int image_7f080316=0x7f080316;
        public static int image_7f080317=0x7f080317;
        public static int image_7f080318=0x7f080318;
        public static int image_7f080319=0x7f080319;
        public static int image_7f08031a=0x7f08031a;
        public static int image_7f08031b=0x7f08031b;
        public static int image_7f08031c=0x7f08031c;
        public static int image_7f08031d=0x7f08031d;
        public static int image_7f08031e=0x7f08031e;
        public static int image_7f08031f=0x7f08031f;
        public static int image_7f080320=0x7f080320;
        public static int image_7f080321=0x7f080321;
        public static int image_7f080322=0x7f080322;
        public static int image_7f080323=0x7f080323;
        public static int image_7f080324=0x7f080324;
        public static int image_7f080325=0x7f080325;
        public static int image_7f080326=0x7f080326;
        public static int image_7f080327=0x7f080327;
        public static int image_7f080328=0x7f080328;
        public static int image_7f080329=0x7f080329;
        public static int image_7f08032a=0x7f08032a;
        public static int image_7f08032b=0x7f08032b;
        public static int image_7f08032c=0x7f08032c;
        public static int image_7f08032d=0x7f08032d;
        public static int image_7f08032e=0x7f08032e;
        public static int image_7f08032f=0x7f08032f;
        public static int image_7f080330=0x7f080330;
        public static int image_7f080331=0x7f080331;
        public static int image_7f080332=0x7f080332;
        public static int image_7f080333=0x7f080333;
        public static int image_7f080334=0x7f080334;
        public static int image_7f080335=0x7f080335;
        public static int image_7f080336=0x7f080336;
        public static int image_7f080337=0x7f080337;
        public static int image_7f080338=0x7f080338;
        public static int image_7f080339=0x7f080339;
        public static int image_7f08033a=0x7f08033a;
        public static int image_7f08033b=0x7f08033b;
        public static int image_7f08033c=0x7f08033c;
        public static int image_7f08033d=0x7f08033d;
        public static int image_7f08033e=0x7f08033e;
        public static int image_7f08033f=0x7f08033f;
        public static int image_7f080340=0x7f080340;
        public static int image_7f080341=0x7f080341;
        public static int image_7f080342=0x7f080342;
        public static int image_7f080343=0x7f080343;
        public static int image_7f080344=0x7f080344;
        public static int image_7f080345=0x7f080345;
        public static int image_7f080346=0x7f080346;
        public static int image_7f080347=0x7f080347;
        public static int image_7f080348=0x7f080348;
        public static int image_7f080349=0x7f080349;
        public static int image_7f08034a=0x7f08034a;
        public static int image_7f08034b=0x7f08034b;
        public static int image_7f08034c=0x7f08034c;
        public static int image_7f08034d=0x7f08034d;
        public static int image_7f08034e=0x7f08034e;
        public static int image_7f08034f=0x7f08034f;
        public static int image_7f080350=0x7f080350;
        public static int image_7f080351=0x7f080351;
        public static int image_7f080352=0x7f080352;
        public static int image_7f080353=0x7f080353;
        public static int image_7f080354=0x7f080354;
        public static int image_7f080355=0x7f080355;
        public static int image_7f080356=0x7f080356;
        public static int image_7f080357=0x7f080357;
        public static int image_7f080358=0x7f080358;
        public static int image_7f080359=0x7f080359;
        public static int image_7f08035a=0x7f08035a;
        public static int image_7f08035b=0x7f08035b;

        public static int drawable_7f08035c = 2131231580;
        public static int drawable_7f08035d = 2131231581;
        public static int drawable_7f08035e = 2131231582;
        public static int drawable_7f08035f = 2131231583;
        public static int drawable_7f080360 = 2131231584;
        public static int drawable_7f080361 = 2131231585;
        public static int drawable_7f080362 = 2131231586;
        public static int drawable_7f080363 = 2131231587;
        public static int drawable_7f080364 = 2131231588;
        public static int drawable_7f080365 = 2131231589;
        public static int drawable_7f080366 = 2131231590;
        public static int drawable_7f080367 = 2131231591;
        public static int drawable_7f080368 = 2131231592;
        public static int drawable_7f080369 = 2131231593;
        public static int drawable_7f08036a = 2131231594;
        public static int drawable_7f08036b = 2131231595;
        public static int drawable_7f08036c = 2131231596;
        public static int drawable_7f08036d = 2131231597;
        public static int drawable_7f08036e = 2131231598;
        public static int drawable_7f08036f = 2131231599;
        public static int drawable_7f080370 = 2131231600;
        public static int drawable_7f080371 = 2131231601;
        public static int drawable_7f080372 = 2131231602;
        public static int drawable_7f080373 = 2131231603;
        public static int drawable_7f080374 = 2131231604;
        public static int drawable_7f080375 = 2131231605;
        public static int drawable_7f080376 = 2131231606;
        public static int drawable_7f080377 = 2131231607;
        public static int drawable_7f080378 = 2131231608;
        public static int drawable_7f080379 = 2131231609;
        public static int drawable_7f08037a = 2131231610;
        public static int drawable_7f08037b = 2131231611;
        public static int drawable_7f08037c = 2131231612;
        public static int drawable_7f08037d = 2131231613;
        public static int drawable_7f08037e = 2131231614;
        public static int drawable_7f08037f = 2131231615;
        public static int drawable_7f080380 = 2131231616;
        public static int drawable_7f080381 = 2131231617;
        public static int drawable_7f080382 = 2131231618;
        public static int drawable_7f080383 = 2131231619;
        public static int drawable_7f080384 = 2131231620;
        public static int drawable_7f080385 = 2131231621;
        public static int drawable_7f080386 = 2131231622;
        public static int drawable_7f080387 = 2131231623;
        public static int drawable_7f080388 = 2131231624;
        public static int drawable_7f080389 = 2131231625;
        public static int drawable_7f08038a = 2131231626;
        public static int drawable_7f08038b = 2131231627;
        public static int drawable_7f08038c = 2131231628;
        public static int drawable_7f08038d = 2131231629;
        public static int drawable_7f08038e = 2131231630;
        public static int drawable_7f08038f = 2131231631;
        public static int drawable_7f080390 = 2131231632;
        public static int drawable_7f080391 = 2131231633;
        public static int drawable_7f080392 = 2131231634;
        public static int drawable_7f080393 = 2131231635;
        public static int drawable_7f080394 = 2131231636;
        public static int drawable_7f080395 = 2131231637;
        public static int drawable_7f080396 = 2131231638;
        public static int drawable_7f080397 = 2131231639;
        public static int drawable_7f080398 = 2131231640;
        public static int drawable_7f080399 = 2131231641;
        public static int drawable_7f08039a = 2131231642;
        public static int drawable_7f08039b = 2131231643;
        public static int drawable_7f08039c = 2131231644;
        public static int drawable_7f08039d = 2131231645;
        public static int drawable_7f08039e = 2131231646;
        public static int drawable_7f08039f = 2131231647;
        public static int drawable_7f0803a0 = 2131231648;
        public static int drawable_7f0803a1 = 2131231649;
        public static int drawable_7f0803a2 = 2131231650;
        public static int drawable_7f0803a3 = 2131231651;
        public static int drawable_7f0803a4 = 2131231652;
        public static int drawable_7f0803a5 = 2131231653;
        public static int drawable_7f0803a6 = 2131231654;
        public static int drawable_7f0803a7 = 2131231655;
        public static int drawable_7f0803a8 = 2131231656;
        public static int drawable_7f0803a9 = 2131231657;
        public static int drawable_7f0803aa = 2131231658;
        public static int drawable_7f0803ab = 2131231659;
        public static int drawable_7f0803ac = 2131231660;
        public static int drawable_7f0803ad = 2131231661;
        public static int drawable_7f0803ae = 2131231662;
        public static int drawable_7f0803af = 2131231663;
        public static int drawable_7f0803b0 = 2131231664;
        public static int drawable_7f0803b1 = 2131231665;
        public static int drawable_7f0803b2 = 2131231666;
        public static int drawable_7f0803b3 = 2131231667;
        public static int drawable_7f0803b4 = 2131231668;
        public static int drawable_7f0803b5 = 2131231669;
        public static int drawable_7f0803b6 = 2131231670;
        public static int drawable_7f0803b7 = 2131231671;
    }

    public static final class id {
        public static int agreement_actions = 2131296367;
        public static int ai_judgement_card = 2131296368;
        public static int ai_result_card = 2131296369;
        public static int analysis_design_scene = 2131296376;
        public static int angle0 = 2131296378;
        public static int angle180 = 2131296379;
        public static int angle270 = 2131296380;
        public static int angle90 = 2131296381;
        public static int app_version_view = 2131296386;
        public static int audio_bars = 2131296392;
        public static int audio_record_bars = 2131296393;
        public static int auto = 2131296394;
        public static int auto_wrap_recommend = 2131296398;
        public static int avatar_shadow = 2131296400;
        public static int barrage_icon_img = 2131296403;
        public static int barrage_layout = 2131296404;
        public static int bg_gender_female = 2131296410;
        public static int bg_gender_male = 2131296411;
        public static int bottom_action_container = 2131296415;
        public static int bottom_panel = 2131296416;
        public static int btn_finish = 2131296423;
        public static int candidates_view = 2131296436;
        public static int card_background = 2131296437;
        public static int card_bg = 2131296438;
        public static int category_container = 2131296440;
        public static int category_tabs = 2131296441;
        public static int cb_agree = 2131296442;
        public static int circle = 2131296458;
        public static int cl_become_vip = 2131296460;
        public static int cl_chat_preview = 2131296461;
        public static int cl_contact_card = 2131296462;
        public static int cl_container = 2131296463;
        public static int cl_content = 2131296464;
        public static int cl_content_panel = 2131296465;
        public static int cl_countdown = 2131296466;
        public static int cl_dialog = 2131296467;
        public static int cl_dialog_container = 2131296468;
        public static int cl_feedback_card = 2131296469;
        public static int cl_gender_female = 2131296470;
        public static int cl_gender_male = 2131296471;
        public static int cl_guide = 2131296472;
        public static int cl_guide_one_container = 2131296473;
        public static int cl_im_mode_container = 2131296474;
        public static int cl_img = 2131296475;
        public static int cl_kb_container = 2131296476;
        public static int cl_keyboard_card = 2131296477;
        public static int cl_keyboard_container = 2131296478;
        public static int cl_login_dialog_panel = 2131296479;
        public static int cl_page = 2131296480;
        public static int cl_panel = 2131296481;
        public static int cl_permission_table = 2131296482;
        public static int cl_phone_container = 2131296483;
        public static int cl_price = 2131296484;
        public static int cl_result = 2131296485;
        public static int cl_result_item = 2131296486;
        public static int cl_root = 2131296487;
        public static int cl_screen_shot_replay = 2131296488;
        public static int cl_setting_card = 2131296489;
        public static int cl_special_offer_anim_container = 2131296490;
        public static int cl_special_offer_content_container = 2131296491;
        public static int cl_title = 2131296492;
        public static int cl_unlock_overlay = 2131296493;
        public static int cl_unpaid = 2131296494;
        public static int clamp = 2131296495;
        public static int classic = 2131296496;
        public static int comment_stars = 2131296509;
        public static int container = 2131296513;
        public static int content = 2131296514;
        public static int content_container = 2131296516;
        public static int content_layout = 2131296517;
        public static int content_top_guideline = 2131296519;
        public static int countdown_container = 2131296524;
        public static int countdown_top = 2131296525;
        public static int coupon_panel = 2131296527;
        public static int coupon_top = 2131296528;
        public static int ct_time = 2131296533;
        public static int ct_view = 2131296534;
        public static int date_picker_view = 2131296543;
        public static int design_canvas = 2131296552;
        public static int down = 2131296570;
        public static int downLoad_image = 2131296571;
        public static int empty_category = 2131296594;
        public static int empty_design_scene = 2131296595;
        public static int empty_view = 2131296596;
        public static int empty_view_kb_vip = 2131296597;
        public static int empty_view_prologue = 2131296598;
        public static int error_header = 2131296608;
        public static int error_image_stage = 2131296609;
        public static int error_page = 2131296610;
        public static int error_scroll = 2131296611;
        public static int et_bottom = 2131296612;
        public static int et_contact = 2131296613;
        public static int et_feedback_content = 2131296614;
        public static int et_input = 2131296615;
        public static int et_mobile = 2131296616;
        public static int et_order = 2131296617;
        public static int et_search = 2131296620;
        public static int et_verify_code = 2131296621;
        public static int fl_benefits = 2131296637;
        public static int fl_bottom = 2131296638;
        public static int fl_bubble_content = 2131296639;
        public static int fl_close = 2131296640;
        public static int fl_container = 2131296641;
        public static int fl_delete = 2131296642;
        public static int fl_feedback = 2131296643;
        public static int fl_generating_loading = 2131296644;
        public static int fl_guide_container = 2131296645;
        public static int fl_hero = 2131296646;
        public static int fl_history_audio = 2131296647;
        public static int fl_hot_start_splash_container = 2131296648;
        public static int fl_imm_unlock = 2131296650;
        public static int fl_input = 2131296651;
        public static int fl_item_container = 2131296652;
        public static int fl_item_root = 2131296653;
        public static int fl_kb_container_container = 2131296654;
        public static int fl_kb_pre_set = 2131296655;
        public static int fl_kb_vip_container = 2131296656;
        public static int fl_kb_vip_detainment_container = 2131296657;
        public static int fl_key_language = 2131296658;
        public static int fl_loading = 2131296659;
        public static int fl_message = 2131296660;
        public static int fl_newbie_welfare = 2131296661;
        public static int fl_offer_button = 2131296662;
        public static int fl_online_service = 2131296663;
        public static int fl_phone_login = 2131296664;
        public static int fl_photo = 2131296665;
        public static int fl_play = 2131296666;
        public static int fl_preview_container = 2131296667;
        public static int fl_price = 2131296668;
        public static int fl_prologue_tab = 2131296669;
        public static int fl_result_content = 2131296670;
        public static int fl_root = 2131296671;
        public static int fl_search_result_container = 2131296672;
        public static int fl_tab = 2131296673;
        public static int fl_tab_prologue = 2131296674;
        public static int fl_tab_reply = 2131296675;
        public static int fl_tab_screen_shot = 2131296676;
        public static int fl_top_scene = 2131296678;
        public static int fl_tv_container = 2131296679;
        public static int fl_unlock_btn = 2131296680;
        public static int fl_update_progress = 2131296681;
        public static int fl_upload = 2131296682;
        public static int fl_video = 2131296683;
        public static int fl_video_container = 2131296684;
        public static int fl_video_frame = 2131296685;
        public static int fl_video_host = 2131296686;
        public static int fl_video_overlay = 2131296687;
        public static int fl_virtual_kb_container = 2131296688;
        public static int fl_voice_changer = 2131296689;
        public static int fl_wx_login = 2131296690;
        public static int floating_mx = 2131296695;
        public static int frame = 2131296707;
        public static int frame_loading = 2131296709;
        public static int free_column = 2131296710;
        public static int guide_content = 2131296726;
        public static int guide_content_container = 2131296727;
        public static int header = 2131296731;
        public static int header_background = 2131296732;
        public static int header_fade_start = 2131296733;
        public static int horizontal = 2131296743;
        public static int hsv_buy = 2131296745;
        public static int hsv_pin_yin = 2131296746;
        public static int hsv_videos = 2131296747;
        public static int icon = 2131296765;
        public static int ids_model_hint = 2131296769;
        public static int image = 2131296773;
        public static int image_logo = 2131296774;
        public static int in_loading = 2131296781;
        public static int in_newbie_welfare = 2131296782;
        public static int in_result = 2131296783;
        public static int include_kb = 2131296784;
        public static int initial_design_scene = 2131296788;
        public static int intimacy_design = 2131296794;
        public static int iv_add = 2131296800;
        public static int iv_added_check = 2131296801;
        public static int iv_ai_avatar = 2131296802;
        public static int iv_ai_card_background = 2131296803;
        public static int iv_ai_label = 2131296804;
        public static int iv_alipay = 2131296805;
        public static int iv_analysis_scan_beam = 2131296806;
        public static int iv_arrow_down = 2131296807;
        public static int iv_arrow_left = 2131296808;
        public static int iv_arrow_right = 2131296809;
        public static int iv_audience = 2131296810;
        public static int iv_avatar = 2131296811;
        public static int iv_back = 2131296812;
        public static int iv_background = 2131296813;
        public static int iv_become_vip = 2131296814;
        public static int iv_benefit_icon = 2131296815;
        public static int iv_bg = 2131296816;
        public static int iv_bg_top = 2131296817;
        public static int iv_box = 2131296818;
        public static int iv_box_lid = 2131296819;
        public static int iv_btn = 2131296820;
        public static int iv_change_im = 2131296821;
        public static int iv_chat_back = 2131296822;
        public static int iv_checkbox = 2131296823;
        public static int iv_close = 2131296824;
        public static int iv_content_title = 2131296825;
        public static int iv_copy = 2131296826;
        public static int iv_countdown = 2131296827;
        public static int iv_cut = 2131296828;
        public static int iv_del = 2131296829;
        public static int iv_delete = 2131296830;
        public static int iv_delete_add = 2131296831;
        public static int iv_emoji = 2131296832;
        public static int iv_empty = 2131296833;
        public static int iv_error = 2131296834;
        public static int iv_error_image = 2131296835;
        public static int iv_experience_kb = 2131296836;
        public static int iv_finger = 2131296837;
        public static int iv_first_to_permission = 2131296838;
        public static int iv_free_user = 2131296841;
        public static int iv_gender_female = 2131296842;
        public static int iv_gender_female_checked = 2131296843;
        public static int iv_gender_male = 2131296844;
        public static int iv_gender_male_checked = 2131296845;
        public static int iv_gender_title = 2131296846;
        public static int iv_gift = 2131296847;
        public static int iv_go = 2131296848;
        public static int iv_guide = 2131296849;
        public static int iv_guide_arrow = 2131296850;
        public static int iv_guide_font_hint = 2131296851;
        public static int iv_hand = 2131296852;
        public static int iv_header = 2131296853;
        public static int iv_hero = 2131296854;
        public static int iv_holder = 2131296855;
        public static int iv_icon = 2131296856;
        public static int iv_im_choice_back = 2131296857;
        public static int iv_im_mode = 2131296858;
        public static int iv_img = 2131296860;
        public static int iv_indicator = 2131296861;
        public static int iv_initial_content = 2131296862;
        public static int iv_key_language = 2131296863;
        public static int iv_keyboard_started = 2131296867;
        public static int iv_label = 2131296868;
        public static int iv_light = 2131296869;
        public static int iv_loading = 2131296870;
        public static int iv_login_huawei = 2131296871;
        public static int iv_login_phone = 2131296872;
        public static int iv_login_wechat = 2131296873;
        public static int iv_logo = 2131296874;
        public static int iv_member_avatars = 2131296875;
        public static int iv_mentor_banner = 2131296876;
        public static int iv_mid_image = 2131296877;
        public static int iv_music = 2131296878;
        public static int iv_newbie_background = 2131296879;
        public static int iv_newbie_logo_left = 2131296880;
        public static int iv_newbie_logo_right = 2131296881;
        public static int iv_next_finger = 2131296882;
        public static int iv_offer_title = 2131296883;
        public static int iv_online_service = 2131296884;
        public static int iv_page_slogan = 2131296885;
        public static int iv_panel_bg = 2131296886;
        public static int iv_permission_prompt_close = 2131296887;
        public static int iv_permission_title = 2131296888;
        public static int iv_personal = 2131296889;
        public static int iv_photo = 2131296890;
        public static int iv_picker_close = 2131296891;
        public static int iv_play = 2131296892;
        public static int iv_preview = 2131296893;
        public static int iv_preview_avatar = 2131296894;
        public static int iv_price_chart = 2131296895;
        public static int iv_radio = 2131296896;
        public static int iv_rank_badge = 2131296897;
        public static int iv_real_case_title = 2131296898;
        public static int iv_regenerate = 2131296899;
        public static int iv_scene = 2131296900;
        public static int iv_search_submit = 2131296901;
        public static int iv_second_to_permission = 2131296902;
        public static int iv_select = 2131296903;
        public static int iv_selected = 2131296904;
        public static int iv_service = 2131296905;
        public static int iv_setting = 2131296906;
        public static int iv_setting_icon = 2131296907;
        public static int iv_show_input_method_view = 2131296908;
        public static int iv_smile = 2131296909;
        public static int iv_smile_face = 2131296910;
        public static int iv_sound = 2131296911;
        public static int iv_star1 = 2131296912;
        public static int iv_star2 = 2131296913;
        public static int iv_start_finger = 2131296914;
        public static int iv_status_icon = 2131296915;
        public static int iv_swipe = 2131296916;
        public static int iv_switch_input_method = 2131296917;
        public static int iv_switch_setting = 2131296918;

        public static int tv_question = 2131297707;

        public static int tv_question_type = 2131297708;

        public static int tv_rank_number = 2131297709;

        public static int tv_recommend_title = 2131297710;

        public static int tv_recommended = 2131297711;

        public static int tv_record_hint = 2131297712;

        public static int tv_regenerate = 2131297713;

        public static int tv_renew_explain = 2131297714;

        public static int tv_renewal_hint = 2131297715;

        public static int tv_replay_parse_content = 2131297716;

        public static int tv_reply = 2131297717;

        public static int tv_reply_label = 2131297718;

        public static int tv_reply_preview = 2131297719;

        public static int tv_resend = 2131297720;

        public static int tv_result = 2131297721;

        public static int tv_reupload = 2131297722;

        public static int tv_save = 2131297723;

        public static int tv_screen_shot = 2131297724;

        public static int tv_second = 2131297725;

        public static int tv_select_title = 2131297726;

        public static int tv_send = 2131297727;

        public static int tv_setting_name = 2131297728;

        public static int tv_skip = 2131297729;

        public static int tv_special_price_tag = 2131297730;

        public static int tv_start = 2131297731;

        public static int tv_start_experience = 2131297732;

        public static int tv_start_voice = 2131297733;

        public static int tv_status = 2131297734;

        public static int tv_step_desc = 2131297735;

        public static int tv_step_num = 2131297736;

        public static int tv_step_title = 2131297737;

        public static int tv_strategy = 2131297738;

        public static int tv_submit = 2131297739;

        public static int tv_subscribe = 2131297740;

        public static int tv_subtitle = 2131297741;

        public static int tv_supported_description = 2131297742;

        public static int tv_sure = 2131297743;

        public static int tv_surroundings_name = 2131297744;

        public static int tv_surroundings_value = 2131297745;

        public static int tv_tab_screen_shot = 2131297746;

        public static int tv_tagline = 2131297748;

        public static int tv_time = 2131299250;

        public static int tv_tip = 2131299251;

        public static int tv_title = 2131299252;

        public static int tv_to_market_of_edit = 2131299253;

        public static int tv_toast = 2131299254;

        public static int tv_tutorial = 2131299255;

        public static int tv_unit = 2131299256;

        public static int tv_unlock_now = 2131299257;

        public static int tv_unlock_overlay = 2131299258;

        public static int tv_unlock_title = 2131299259;

        public static int tv_unpaid_countdown = 2131299260;

        public static int tv_unpaid_price = 2131299261;

        public static int tv_unpaid_title = 2131299262;

        public static int tv_update_content = 2131299263;

        public static int tv_update_tip = 2131299264;

        public static int tv_upload = 2131299265;

        public static int tv_upload_initial = 2131299266;

        public static int tv_use = 2131299267;

        public static int tv_use_count = 2131299268;

        public static int tv_use_count_num = 2131299269;

        public static int tv_user_comment = 2131299270;

        public static int tv_user_id = 2131299271;

        public static int tv_user_id_name = 2131299272;

        public static int tv_user_id_value = 2131299273;

        public static int tv_user_message = 2131299274;

        public static int tv_user_name = 2131299275;

        public static int tv_user_sid_name = 2131299276;

        public static int tv_user_xid_value = 2131299277;

        public static int tv_version_code_name = 2131299278;

        public static int tv_version_code_value = 2131299279;

        public static int tv_version_name = 2131299280;

        public static int tv_version_value = 2131299281;

        public static int tv_video_countdown = 2131299282;

        public static int tv_video_title = 2131299283;

        public static int tv_vip = 2131299284;

        public static int tv_vip_action = 2131299285;

        public static int tv_vip_agreement = 2131299286;

        public static int tv_vip_description = 2131299287;

        public static int tv_vip_exp = 2131299288;

        public static int tv_vip_use_count = 2131299289;

        public static int tv_vip_user = 2131299290;

        public static int tv_wechat = 2131299291;

        public static int tv_wechat_login = 2131299292;

        public static int tv_welcome_subtitle = 2131299293;

        public static int tv_word = 2131299294;

        public static int tv_wx = 2131299295;

        public static int up = 2131299299;

        public static int v_indicator = 2131299306;

        public static int v_mobile_divider = 2131299307;

        public static int vertical = 2131299310;

        public static int view_agree = 2131299312;

        public static int view_agreement_top_divider = 2131299313;

        public static int view_avatar_bg = 2131299315;

        public static int view_discount_line = 2131299316;

        public static int view_huawei_divider = 2131299317;

        public static int view_option_bg = 2131299319;

        public static int view_page = 2131299320;

        public static int view_page_photo = 2131299321;

        public static int view_phone_divider = 2131299322;

        public static int view_play_touch = 2131299323;

        public static int view_space = 2131299324;

        public static int view_step_line = 2131299325;

        public static int viewpager = 2131299331;

        public static int voice_changer_container = 2131299335;

        public static int voice_record_button = 2131299336;

        public static int vp_prologue = 2131299337;

        public static int vw_assist_line = 2131299339;

        public static int vw_assists_line1 = 2131299340;

        public static int vw_back_door = 2131299341;

        public static int vw_deal = 2131299342;

        public static int vw_edit = 2131299343;

        public static int vw_indicator = 2131299344;

        public static int vw_line = 2131299345;

        public static int vw_place_holder = 2131299346;

        public static int vw_triangle = 2131299347;

        public static int webView = 2131299348;

        public static int white_panel = 2131299350;
    }

    public static final class layout {
        public static int activity_vip = 2131492914;

        public static int include_layout_newbie_tip = 2131494455;

        public static int item_vip_option_daily_cost = 2131494457;

        public static int item_vip_option_price = 2131494458;

        public static int keyboard_view_intimacy = 2131494459;

        public static int keyboard_view_setting = 2131494460;

        public static int keyboard_view_to_vip = 2131494461;

        public static int r_000b8e3bb89c8f8eb7970f35 = 2131494542;

        public static int r_0359f53523012c1a0302f21f = 2131494543;

        public static int r_04317d597f426636a9a17a1a = 2131494544;

        public static int r_05158195ba703beb0cc11682 = 2131494545;

        public static int r_0677804af9b31903297ef3a2 = 2131494546;

        public static int r_09ea2222f7425d1344356d9e = 2131494547;

        public static int r_0a89c7144e0867979a1d4a53 = 2131494548;

        public static int r_0c80c1f3c558ecef8f3f1813 = 2131494549;

        public static int r_0daf2758eb76ef3ac3278670 = 2131494550;

        public static int r_0f11fb01186d7927ed019d56 = 2131494551;

        public static int r_0fc3d9882cf233b75850eb0b = 2131494552;

        public static int r_1099ab0b9feb02a3f1cc0793 = 2131494553;

        public static int r_1109552aed4f2a5d3b3c1829 = 2131494554;

        public static int r_1190a0d6d19754859088516e = 2131494555;

        public static int r_11cf2faf3389c94349b327fa = 2131494556;

        public static int r_12b4ba2428d892c381d479f1 = 2131494557;

        public static int r_13538be61310501560d824a7 = 2131494558;

        public static int r_15977c238b95486500d430b7 = 2131494559;

        public static int r_159ac30bbf06bc1ee939e4e3 = 2131494560;

        public static int r_15f16f2a2dd4598b410df00d = 2131494561;

        public static int r_16154e9568b835d586ea3fd8 = 2131494562;

        public static int r_16def7ce20b0f0b78844bf22 = 2131494563;

        public static int r_1a029f2c348cd436b0186588 = 2131494564;

        public static int r_1ac501e2451ebd1bcf21243e = 2131494565;

        public static int r_1c1e4028e2ab86dd2e6fd952 = 2131494566;

        public static int r_1d069bffa6b7728525b1a0d6 = 2131494567;

        public static int r_1dffc9aaf56130669c759ff1 = 2131494568;

        public static int r_1ee2b98e00e018137237fdd3 = 2131494569;

        public static int r_1fc3d92741ade08529d061e1 = 2131494570;

        public static int r_2081130a12dda44a0dce2d77 = 2131494571;

        public static int r_21c2b99c8e1eb1729d59f47e = 2131494572;

        public static int r_22586c09ebde034837f59a5d = 2131494573;

        public static int r_22c22adb050f080f30bfbeab = 2131494574;

        public static int r_22de93f5af43403cc0cc7b94 = 2131494575;

        public static int r_23fdf7c6f84c6dafd33ccc39 = 2131494576;

        public static int r_287ab00c6d5269a945935f7f = 2131494577;

        public static int itemTutorialImageLayout = 2131494578;

        public static int r_309c415770b4d5b70812f8ea = 2131494579;

        public static int r_32b1f3556380c2cc5b5126ab = 2131494580;

        public static int r_32e332e008565ff9ccf9243f = 2131494581;

        public static int r_33569284849ab74d94bf7d84 = 2131494582;

        public static int r_39dc57fdba3d6346aedb0044 = 2131494583;

        public static int r_3ad8fcd1e7e75cfdeba46a2f = 2131494584;

        public static int r_3adef4f55cbcdadca8e6a8d5 = 2131494585;

        public static int r_3b4b3641c212f17e9673ab7e = 2131494586;

        public static int r_3c5537bc78a8f3601b78f43c = 2131494587;

        public static int r_401119603988630a3c070234 = 2131494588;

        public static int r_40d5602392cea2c5c294f88d = 2131494589;

        public static int r_4110065587c3e199d60e4ad7 = 2131494590;

        public static int r_417da7b19a324d935604d05c = 2131494591;

        public static int r_4253ea5be97426537834aa50 = 2131494592;

        public static int r_426f1842430e950e85a52ee5 = 2131494593;

        public static int r_43c5cd7888a5f226c34495ca = 2131494594;

        public static int r_455c31ae16c5e162c296a389 = 2131494595;

        public static int r_456eced527a79af74dba3bc8 = 2131494596;

        public static int r_45be3dc6fe86e294412befd6 = 2131494597;

        public static int r_464a964e252c13c474d1a586 = 2131494598;

        public static int r_48837668c20776b60cfbbdfc = 2131494599;

        public static int r_492a8596ebcbb0e0a8e90cc0 = 2131494600;

        public static int r_4adc89018b0bc7f28ac7edbc = 2131494601;

        public static int r_4dfb130d73ed5c472c9e76d4 = 2131494602;

        public static int r_4f7db53667663a94e6295267 = 2131494603;

        public static int r_4fd05b16e87028fb1aef0058 = 2131494604;

        public static int r_50b10869b3f83836ec4bc771 = 2131494605;

        public static int r_511ee804109ce802d98e5e25 = 2131494606;

        public static int r_553ff9559335aab1964b839e = 2131494607;

        public static int r_57f7c2979912e00a94f12f14 = 2131494608;

        public static int r_59fbaa34e5f841a0c326dcec = 2131494609;

        public static int r_5aa6a90a5c457e586a93a46b = 2131494610;

        public static int r_5bb454c5a1bd3490b531bc6f = 2131494611;

        public static int r_5bc18ebb8d4d7573a6ac0217 = 2131494612;

        public static int r_5e3ae887f35e30cd033030ab = 2131494613;

        public static int r_5ebb6ba39de3d59e91cace49 = 2131494614;

        public static int r_5f9964d5da6a5f9264e6d904 = 2131494615;

        public static int r_607e27e35f0895c4632d4b6b = 2131494616;

        public static int r_6381689963c9824a1ffab65c = 2131494617;

        public static int r_6586ebf4cb498504c83f9b4d = 2131494618;

        public static int r_6756d162eff1fbe39ff1e500 = 2131494619;

        public static int r_6794a4f76c422a33b3417924 = 2131494620;

        public static int r_6822b150ca09f2d7fc40b503 = 2131494621;

        public static int r_685e9d1afa8c8987bffa7943 = 2131494622;

        public static int r_6d3ab8b7f87315811c40e161 = 2131494623;

        public static int r_70848363175e5bbc002cffbb = 2131494624;

        public static int r_72a8d8bd85f6d9cea9982bb1 = 2131494625;

        public static int r_72dc29d197a742b2eb81beba = 2131494626;

        public static int r_754ab9076b05606126c6e981 = 2131494627;

        public static int r_75dbd641482976842ba8293b = 2131494628;

        public static int r_7787d3098e6b9dc209e46991 = 2131494629;

        public static int r_779797262fae0b586205868a = 2131494630;

        public static int r_79b1364b4c9f28089af412d6 = 2131494631;

        public static int r_7a7130e441b3b44e7d7d48ae = 2131494632;

        public static int r_7a7e1c7d9d03a190914b0d95 = 2131494633;

        public static int r_7e5e00786650df40e87bf921 = 2131494634;

        public static int r_80649709149a752803b000a0 = 2131494635;

        public static int r_823191937f35a767266f8aae = 2131494636;

        public static int r_82c4f945dea19faad76020a5 = 2131494637;

        public static int r_84a48e58fddd5c6b162400df = 2131494638;

        public static int r_84b126a98e174f40ccaaf5e7 = 2131494639;

        public static int r_86207f8e59fbb25759ccb152 = 2131494640;

        public static int r_86a0f0628425c595dc37c99c = 2131494641;

        public static int r_8728957522ff17cec2022cb1 = 2131494642;

        public static int r_87fdfe2bf1bd2c1b07cdaf71 = 2131494643;

        public static int r_886c6b8f53116a53b68b7cb6 = 2131494644;

        public static int r_8a1ae45dae6c6c4d44ab5e41 = 2131494645;

        public static int r_8a1d8a00124389a1ac4c1fd1 = 2131494646;

        public static int r_8a33c988178cd20fd798b243 = 2131494647;

        public static int r_8bc7a8bb48ad6295bc3412ad = 2131494648;

        public static int r_8e4ffe83488aeb5479635f09 = 2131494649;

        public static int r_8f186806ccbceda6a99daf6f = 2131494650;

        public static int r_93858ae744af699667c84c76 = 2131494651;

        public static int r_939bd04561d85a926a6c7afe = 2131494652;

        public static int r_9833ba40da69a7ece1877549 = 2131494653;

        public static int r_985a4e08f974abfc737f9fdf = 2131494654;

        public static int r_9a0e670bdd3e31c72fd8ae75 = 2131494655;

        public static int r_9be67de5c0ace68e79cf9576 = 2131494656;

        public static int r_9d99663758eb172efd8d3e50 = 2131494657;

        public static int r_9dd5d15d8d8509cc90eb3ec8 = 2131494658;

        public static int r_9e64a0a88ad4619101e4d069 = 2131494659;

        public static int r_9f667e8ff39fea2f50d842e9 = 2131494660;

        public static int r_a1140aadbaa9cf40bfc79455 = 2131494661;

        public static int r_a17c515b24fa5e42d92b436d = 2131494662;

        public static int r_a4f76450cc8445f8c27af049 = 2131494663;

        public static int r_a55da9826701597eb256f461 = 2131494664;

        public static int r_a5796ee83b2dfcaac4e81f56 = 2131494665;

        public static int r_a6239b3874e4b4d8e0b35ad3 = 2131494666;

        public static int r_a73a1abd4d7a82f220ea1447 = 2131494667;

        public static int r_aa6fed5224e91953c0eb6a14 = 2131494668;

        public static int r_acb1b9eb5356a7ba60b3a550 = 2131494669;

        public static int r_ae2f3dce681e9c8d0e893abb = 2131494670;

        public static int r_ae6cbfd9e53fce74ed87ddb7 = 2131494671;

        public static int r_b2fd47b1984e0ca4a134fff6 = 2131494672;

        public static int r_b324cbd7cbb63ce2851c72bf = 2131494673;

        public static int r_b34e081bc3a74bcd33307e6e = 2131494674;

        public static int r_b4a10b4e76614773fdb598da = 2131494675;

        public static int r_ba34f60e74761fec8e317153 = 2131494676;

        public static int itemTutorialLayout = 2131494677;

        public static int r_bbea2cb1711ae233ef6f4ec9 = 2131494678;

        public static int r_bc39b4903067a85e034e4be8 = 2131494679;

        public static int r_bd2bc9a2fe4dfab4e3982246 = 2131494680;

        public static int r_bd4848b1573f6cc38103b6e5 = 2131494681;

        public static int r_be3bcd7e8ca5bb7bc88123dd = 2131494682;

        public static int r_bfbb8b678474f244342c6095 = 2131494683;

        public static int r_c1b9ae80d4a74ada5c59b03c = 2131494684;

        public static int r_c33328d0f39908f1baa29810 = 2131494685;

        public static int r_c6326549a78c7e7ef700bd29 = 2131494686;

        public static int r_c78d4515b7af5830ddfe1df7 = 2131494687;

        public static int r_c8b1780a20873cb38b9a22ab = 2131494688;

        public static int r_c9e07d4f03e25180416fb5ce = 2131494689;

        public static int r_cd7fe48295d8ae5e8bcbf904 = 2131494690;

        public static int r_cefbe1e475befa32dda4934c = 2131494691;

        public static int r_cfd8e77f384638f5c3af63b0 = 2131494692;

        public static int r_d04a858428688c4a70f1d543 = 2131494693;

        public static int r_d14d7d267def5b518bb65a0e = 2131494694;

        public static int r_d6180a1e7d3c9fbf132e3c34 = 2131494695;

        public static int r_d65400b9af8065f8ddb1777a = 2131494696;

        public static int r_d822851f1c0e2adc9f91d5bd = 2131494697;

        public static int r_dad1ffabdf9b6145acf92a50 = 2131494698;

        public static int r_db7c4d396b77a26a82ca0551 = 2131494699;

        public static int r_dc632db4ad621bc12beca387 = 2131494700;

        public static int r_dd4b5fc099a81b379658db90 = 2131494701;

        public static int r_ddbd703618dc8050982ae071 = 2131494702;

        public static int r_df1caad8eabfada2b362645b = 2131494703;

        public static int r_e1bb534d1fb3322dabe0c9b2 = 2131494704;

        public static int r_e4c036593f8b33a00794d07f = 2131494705;

        public static int r_e53888f4420148f657b9c0b4 = 2131494706;

        public static int r_e6542886fd2c4779042b384b = 2131494707;

        public static int r_e6ed012c294991e8c9784c00 = 2131494708;

        public static int r_e7867c59c93f12c6173fbb87 = 2131494709;

        public static int r_e923e006e62fa0e31cb5a28e = 2131494710;

        public static int r_ea443ab16d78438bd585bab9 = 2131494711;

        public static int r_ec0a726f151f1fa414ff97e1 = 2131494712;

        public static int r_edb99c05e56e442aa29907cb = 2131494713;

        public static int r_edbea6a24e78dbdc5ab83bbf = 2131494714;

        public static int r_f22709daa2ac75101705a780 = 2131494715;

        public static int r_f2978accafef7fe3475fa968 = 2131494716;

        public static int r_f2c6d2fd0033432b8bf438c0 = 2131494717;

        public static int r_f48bcb373b1ea3a0d712df35 = 2131494718;

        public static int r_f568ea67a83b226ff5b0199f = 2131494719;

        public static int r_f649579c513f9a026d49b4f2 = 2131494720;

        public static int r_f69bf609a1fa5c23a06e729b = 2131494721;

        public static int r_f9aa261d72791eec6f7c376d = 2131494722;

        public static int r_fa545c402344e6f222dfd81e = 2131494723;

        public static int r_fad5d649c10655ca79c41344 = 2131494724;

        public static int r_fb716600ce71feb77a0013c2 = 2131494725;

        public static int r_fc824d6fc55d3ac9709f34ac = 2131494726;

        public static int r_fe8fa67bebcdf2a4008f3eaf = 2131494727;

        public static int view_special_pay_loading = 2131494752;
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_rounded = 0x7f0f0001;
        public static int icon_guide_one_mid_img = 0x7f0f0002;
        public static int icon_guide_two_video_cover = 0x7f0f0003;
        public static int icon_kb_screenshot_add_more = 0x7f0f0004;

        public static int mipmapRes2131689477 = 0x7f0f0005;
        public static int mipmapRes2131689478 = 0x7f0f0006;
        public static int mipmapRes2131689479 = 0x7f0f0007;
        public static int mipmapRes2131689480 = 0x7f0f0008;
        public static int mipmapRes2131689481 = 0x7f0f0009;
        public static int mipmapRes2131689482 = 0x7f0f000a;
        public static int mipmapRes2131689483 = 0x7f0f000b;
        public static int mipmapRes2131689484 = 0x7f0f000c;
        public static int mipmapRes2131689485 = 0x7f0f000d;
        public static int mipmapRes2131689486 = 0x7f0f000e;
        public static int mipmapRes2131689487 = 0x7f0f000f;
        public static int mipmapRes2131689488 = 0x7f0f0010;
        public static int mipmapRes2131689489 = 0x7f0f0011;
        public static int mipmapRes2131689490 = 0x7f0f0012;
        public static int mipmapRes2131689491 = 0x7f0f0013;
        public static int mipmapRes2131689492 = 0x7f0f0014;
        public static int mipmapRes2131689493 = 0x7f0f0015;
        public static int mipmapRes2131689494 = 0x7f0f0016;
        public static int mipmapRes2131689495 = 0x7f0f0017;
        public static int mipmapRes2131689496 = 0x7f0f0018;
        public static int mipmapRes2131689497 = 0x7f0f0019;
        public static int mipmapRes2131689498 = 0x7f0f001a;
        public static int mipmapRes2131689499 = 0x7f0f001b;
        public static int mipmapRes2131689500 = 0x7f0f001c;
        public static int mipmapRes2131689501 = 0x7f0f001d;
        public static int mipmapRes2131689502 = 0x7f0f001e;
        public static int mipmapRes2131689503 = 0x7f0f001f;
        public static int mipmapRes2131689504 = 0x7f0f0020;
        public static int mipmapRes2131689505 = 0x7f0f0021;
        public static int mipmapRes2131689506 = 0x7f0f0022;
        public static int mipmapRes2131689507 = 0x7f0f0023;
        public static int mipmapRes2131689508 = 0x7f0f0024;
        public static int mipmapRes2131689509 = 0x7f0f0025;
        public static int mipmapRes2131689510 = 0x7f0f0026;
        public static int mipmapRes2131689511 = 0x7f0f0027;
        public static int mipmapRes2131689512 = 0x7f0f0028;
        public static int mipmapRes2131689513 = 0x7f0f0029;
        public static int mipmapRes2131689514 = 0x7f0f002a;
        public static int mipmapRes2131689515 = 0x7f0f002b;
        public static int mipmapRes2131689516 = 0x7f0f002c;
        public static int mipmapRes2131689517 = 0x7f0f002d;
        public static int mipmapRes2131689518 = 0x7f0f002e;
        public static int mipmapRes2131689519 = 0x7f0f002f;
        public static int mipmapRes2131689520 = 0x7f0f0030;
        public static int mipmapRes2131689521 = 0x7f0f0031;
        public static int mipmapRes2131689522 = 0x7f0f0032;
        public static int mipmapRes2131689523 = 0x7f0f0033;
        public static int mipmapRes2131689524 = 0x7f0f0034;
        public static int mipmapRes2131689525 = 0x7f0f0035;
        public static int mipmapRes2131689526 = 0x7f0f0036;
        public static int mipmapRes2131689527 = 0x7f0f0037;
        public static int mipmapRes2131689528 = 0x7f0f0038;
        public static int mipmapRes2131689529 = 0x7f0f0039;
        public static int mipmapRes2131689530 = 0x7f0f003a;
        public static int mipmapRes2131689531 = 0x7f0f003b;
        public static int mipmapRes2131689532 = 0x7f0f003c;
        public static int mipmapRes2131689533 = 0x7f0f003d;
        public static int mipmapRes2131689534 = 0x7f0f003e;
        public static int mipmapRes2131689535 = 0x7f0f003f;

        public static int expandIcon = 0x7f0f0040;
        public static int mipmapRes2131689537 = 0x7f0f0041;
        public static int mipmapRes2131689538 = 0x7f0f0042;
        public static int mipmapRes2131689539 = 0x7f0f0043;
        public static int mipmapRes2131689540 = 0x7f0f0044;
        public static int mipmapRes2131689541 = 0x7f0f0045;
        public static int tutorialStepImage1 = 0x7f0f0046;
        public static int mipmapRes2131689543 = 0x7f0f0047;
        public static int mipmapRes2131689544 = 0x7f0f0048;
        public static int mipmapRes2131689545 = 0x7f0f0049;
        public static int mipmapRes2131689546 = 0x7f0f004a;
        public static int mipmapRes2131689547 = 0x7f0f004b;
        public static int mipmapRes2131689548 = 0x7f0f004c;
        public static int mipmapRes2131689549 = 0x7f0f004d;
        public static int mipmapRes2131689550 = 0x7f0f004e;
        public static int mipmapRes2131689551 = 0x7f0f004f;
        public static int mipmapRes2131689552 = 0x7f0f0050;
        public static int mipmapRes2131689553 = 0x7f0f0051;
        public static int mipmapRes2131689554 = 0x7f0f0052;
        public static int mipmapRes2131689555 = 0x7f0f0053;
        public static int mipmapRes2131689556 = 0x7f0f0054;
        public static int mipmapRes2131689557 = 0x7f0f0055;
        public static int mipmapRes2131689558 = 0x7f0f0056;
        public static int mipmapRes2131689559 = 0x7f0f0057;
        public static int mipmapRes2131689560 = 0x7f0f0058;
        public static int mipmapRes2131689561 = 0x7f0f0059;
        public static int mipmapRes2131689562 = 0x7f0f005a;
        public static int mipmapRes2131689563 = 0x7f0f005b;
        public static int mipmapRes2131689564 = 0x7f0f005c;
        public static int mipmapRes2131689565 = 0x7f0f005d;
        public static int mipmapRes2131689566 = 0x7f0f005e;
        public static int mipmapRes2131689567 = 0x7f0f005f;
        public static int mipmapRes2131689568 = 0x7f0f0060;
        public static int mipmapRes2131689569 = 0x7f0f0061;
        public static int mipmapRes2131689570 = 0x7f0f0062;
        public static int mipmapRes2131689571 = 0x7f0f0063;
        public static int mipmapRes2131689572 = 0x7f0f0064;
        public static int mipmapRes2131689573 = 0x7f0f0065;
        public static int mipmapRes2131689574 = 0x7f0f0066;
        public static int mipmapRes2131689575 = 0x7f0f0067;
        public static int mipmapRes2131689576 = 0x7f0f0068;
        public static int mipmapRes2131689577 = 0x7f0f0069;
        public static int mipmapRes2131689578 = 0x7f0f006a;
        public static int mipmapRes2131689579 = 0x7f0f006b;
        public static int mipmapRes2131689580 = 0x7f0f006c;
        public static int mipmapRes2131689581 = 0x7f0f006d;
        public static int mipmapRes2131689582 = 0x7f0f006e;
        public static int mipmapRes2131689583 = 0x7f0f006f;
        public static int mipmapRes2131689584 = 0x7f0f0070;
        public static int mipmapRes2131689585 = 0x7f0f0071;
        public static int tutorialStepImage10 = 0x7f0f0072;
        public static int mipmapRes2131689587 = 0x7f0f0073;
        public static int mipmapRes2131689588 = 0x7f0f0074;
        public static int mipmapRes2131689589 = 0x7f0f0075;
        public static int mipmapRes2131689590 = 0x7f0f0076;
        public static int mipmapRes2131689591 = 0x7f0f0077;
        public static int mipmapRes2131689592 = 0x7f0f0078;
        public static int mipmapRes2131689593 = 0x7f0f0079;
        public static int mipmapRes2131689594 = 0x7f0f007a;
        public static int mipmapRes2131689595 = 0x7f0f007b;
        public static int mipmapRes2131689596 = 0x7f0f007c;
        public static int mipmapRes2131689597 = 0x7f0f007d;
        public static int mipmapRes2131689598 = 0x7f0f007e;
        public static int mipmapRes2131689599 = 0x7f0f007f;
        public static int mipmapRes2131689600 = 0x7f0f0080;
        public static int mipmapRes2131689601 = 0x7f0f0081;
        public static int mipmapRes2131689602 = 0x7f0f0082;
        public static int mipmapRes2131689603 = 0x7f0f0083;
        public static int mipmapRes2131689604 = 0x7f0f0084;
        public static int mipmapRes2131689605 = 0x7f0f0085;
        public static int mipmapRes2131689606 = 0x7f0f0086;
        public static int mipmapRes2131689607 = 0x7f0f0087;
        public static int tutorialStepImage7 = 0x7f0f0088;
        public static int tutorialStepImage6 = 0x7f0f0089;
        public static int mipmapRes2131689610 = 0x7f0f008a;
        public static int mipmapRes2131689611 = 0x7f0f008b;
        public static int mipmapRes2131689612 = 0x7f0f008c;
        public static int mipmapRes2131689613 = 0x7f0f008d;
        public static int mipmapRes2131689614 = 0x7f0f008e;
        public static int mipmapRes2131689615 = 0x7f0f008f;
        public static int mipmapRes2131689616 = 0x7f0f0090;
        public static int mipmapRes2131689617 = 0x7f0f0091;
        public static int mipmapRes2131689618 = 0x7f0f0092;
        public static int mipmapRes2131689619 = 0x7f0f0093;
        public static int mipmapRes2131689620 = 0x7f0f0094;
        public static int mipmapRes2131689621 = 0x7f0f0095;
        public static int mipmapRes2131689622 = 0x7f0f0096;
        public static int mipmapRes2131689623 = 0x7f0f0097;
        public static int mipmapRes2131689624 = 0x7f0f0098;
        public static int mipmapRes2131689625 = 0x7f0f0099;
        public static int mipmapRes2131689626 = 0x7f0f009a;
        public static int mipmapRes2131689627 = 0x7f0f009b;
        public static int tutorialStepImage3 = 0x7f0f009c;
        public static int mipmapRes2131689629 = 0x7f0f009d;
        public static int mipmapRes2131689630 = 0x7f0f009e;
        public static int mipmapRes2131689631 = 0x7f0f009f;
        public static int mipmapRes2131689632 = 0x7f0f00a0;
        public static int mipmapRes2131689633 = 0x7f0f00a1;
        public static int mipmapRes2131689634 = 0x7f0f00a2;
        public static int mipmapRes2131689635 = 0x7f0f00a3;
        public static int mipmapRes2131689636 = 0x7f0f00a4;
        public static int mipmapRes2131689637 = 0x7f0f00a5;
        public static int mipmapRes2131689638 = 0x7f0f00a6;
        public static int mipmapRes2131689639 = 0x7f0f00a7;
        public static int mipmapRes2131689640 = 0x7f0f00a8;
        public static int mipmapRes2131689641 = 0x7f0f00a9;
        public static int mipmapRes2131689642 = 0x7f0f00aa;
        public static int mipmapRes2131689643 = 0x7f0f00ab;
        public static int mipmapRes2131689644 = 0x7f0f00ac;
        public static int mipmapRes2131689645 = 0x7f0f00ad;
        public static int mipmapRes2131689646 = 0x7f0f00ae;
        public static int mipmapRes2131689647 = 0x7f0f00af;
        public static int mipmapRes2131689648 = 0x7f0f00b0;
        public static int mipmapRes2131689649 = 0x7f0f00b1;
        public static int mipmapRes2131689650 = 0x7f0f00b2;
        public static int mipmapRes2131689651 = 0x7f0f00b3;
        public static int mipmapRes2131689652 = 0x7f0f00b4;
        public static int mipmapRes2131689653 = 0x7f0f00b5;
        public static int mipmapRes2131689654 = 0x7f0f00b6;
        public static int mipmapRes2131689655 = 0x7f0f00b7;
        public static int mipmapRes2131689656 = 0x7f0f00b8;
        public static int mipmapRes2131689657 = 0x7f0f00b9;
        public static int mipmapRes2131689658 = 0x7f0f00ba;
        public static int mipmapRes2131689659 = 0x7f0f00bb;
        public static int mipmapRes2131689660 = 0x7f0f00bc;
        public static int mipmapRes2131689661 = 0x7f0f00bd;
        public static int mipmapRes2131689662 = 0x7f0f00be;
        public static int mipmapRes2131689663 = 0x7f0f00bf;
        public static int mipmapRes2131689664 = 0x7f0f00c0;
        public static int mipmapRes2131689665 = 0x7f0f00c1;
        public static int mipmapRes2131689666 = 0x7f0f00c2;
        public static int mipmapRes2131689667 = 0x7f0f00c3;
        public static int mipmapRes2131689668 = 0x7f0f00c4;
        public static int mipmapRes2131689669 = 0x7f0f00c5;
        public static int mipmapRes2131689670 = 0x7f0f00c6;
        public static int mipmapRes2131689671 = 0x7f0f00c7;
        public static int mipmapRes2131689672 = 0x7f0f00c8;
        public static int mipmapRes2131689673 = 0x7f0f00c9;
        public static int mipmapRes2131689674 = 0x7f0f00ca;
        public static int mipmapRes2131689675 = 0x7f0f00cb;
        public static int mipmapRes2131689676 = 0x7f0f00cc;
        public static int mipmapRes2131689677 = 0x7f0f00cd;
        public static int mipmapRes2131689678 = 0x7f0f00ce;
        public static int mipmapRes2131689679 = 0x7f0f00cf;
        public static int mipmapRes2131689680 = 0x7f0f00d0;
        public static int mipmapRes2131689681 = 0x7f0f00d1;
        public static int mipmapRes2131689682 = 0x7f0f00d2;
        public static int mipmapRes2131689683 = 0x7f0f00d3;
        public static int mipmapRes2131689684 = 0x7f0f00d4;
        public static int mipmapRes2131689685 = 0x7f0f00d5;
        public static int mipmapRes2131689686 = 0x7f0f00d6;
        public static int mipmapRes2131689687 = 0x7f0f00d7;
        public static int mipmapRes2131689688 = 0x7f0f00d8;
        public static int mipmapRes2131689689 = 0x7f0f00d9;
        public static int mipmapRes2131689690 = 0x7f0f00da;
        public static int mipmapRes2131689691 = 0x7f0f00db;
        public static int mipmapRes2131689692 = 0x7f0f00dc;
        public static int mipmapRes2131689693 = 0x7f0f00dd;
        public static int mipmapRes2131689694 = 0x7f0f00de;
        public static int mipmapRes2131689695 = 0x7f0f00df;
        public static int mipmapRes2131689696 = 0x7f0f00e0;
        public static int mipmapRes2131689697 = 0x7f0f00e1;
        public static int mipmapRes2131689698 = 0x7f0f00e2;
        public static int mipmapRes2131689699 = 0x7f0f00e3;
        public static int mipmapRes2131689700 = 0x7f0f00e4;
        public static int mipmapRes2131689701 = 0x7f0f00e5;
        public static int mipmapRes2131689702 = 0x7f0f00e6;
        public static int mipmapRes2131689703 = 0x7f0f00e7;
        public static int mipmapRes2131689704 = 0x7f0f00e8;
        public static int mipmapRes2131689705 = 0x7f0f00e9;
        public static int mipmapRes2131689706 = 0x7f0f00ea;
        public static int mipmapRes2131689707 = 0x7f0f00eb;
        public static int mipmapRes2131689708 = 0x7f0f00ec;
        public static int mipmapRes2131689709 = 0x7f0f00ed;
        public static int mipmapRes2131689710 = 0x7f0f00ee;
        public static int mipmapRes2131689711 = 0x7f0f00ef;
        public static int mipmapRes2131689712 = 0x7f0f00f0;
        public static int mipmapRes2131689713 = 0x7f0f00f1;
        public static int mipmapRes2131689714 = 0x7f0f00f2;
        public static int mipmapRes2131689715 = 0x7f0f00f3;
        public static int mipmapRes2131689716 = 0x7f0f00f4;
        public static int mipmapRes2131689717 = 0x7f0f00f5;
        public static int mipmapRes2131689718 = 0x7f0f00f6;
        public static int mipmapRes2131689719 = 0x7f0f00f7;
        public static int mipmapRes2131689720 = 0x7f0f00f8;
        public static int mipmapRes2131689721 = 0x7f0f00f9;
        public static int mipmapRes2131689722 = 0x7f0f00fa;
        public static int mipmapRes2131689723 = 0x7f0f00fb;
        public static int mipmapRes2131689724 = 0x7f0f00fc;
        public static int mipmapRes2131689725 = 0x7f0f00fd;
        public static int mipmapRes2131689726 = 0x7f0f00fe;
        public static int mipmapRes2131689727 = 0x7f0f00ff;
        public static int mipmapRes2131689728 = 0x7f0f0100;
        public static int mipmapRes2131689729 = 0x7f0f0101;
        public static int mipmapRes2131689730 = 0x7f0f0102;
        public static int mipmapRes2131689731 = 0x7f0f0103;
        public static int mipmapRes2131689732 = 0x7f0f0104;
        public static int mipmapRes2131689733 = 0x7f0f0105;
        public static int mipmapRes2131689734 = 0x7f0f0106;
        public static int mipmapRes2131689735 = 0x7f0f0107;
        public static int mipmapRes2131689736 = 0x7f0f0108;
        public static int mipmapRes2131689737 = 0x7f0f0109;
        public static int mipmapRes2131689738 = 0x7f0f010a;

        public static int mipmapResource2131689739 = 2131689739;
        public static int mipmapResource2131689740 = 2131689740;
        public static int mipmapResource2131689741 = 2131689741;
        public static int mipmapResource2131689742 = 2131689742;
        public static int mipmapResource2131689743 = 2131689743;
        public static int mipmapResource2131689744 = 2131689744;
        public static int mipmapResource2131689745 = 2131689745;
        public static int mipmapResource2131689746 = 2131689746;
        public static int mipmapResource2131689747 = 2131689747;
        public static int mipmapResource2131689748 = 2131689748;
        public static int mipmapResource2131689749 = 2131689749;
        public static int mipmapResource2131689750 = 2131689750;
        public static int mipmapResource2131689751 = 2131689751;
        public static int mipmapResource2131689752 = 2131689752;
        public static int mipmapResource2131689753 = 2131689753;
        public static int mipmapResource2131689754 = 2131689754;
        public static int mipmapResource2131689755 = 2131689755;
        public static int mipmapResource2131689756 = 2131689756;
        public static int mipmapResource2131689757 = 2131689757;
        public static int mipmapResource2131689758 = 2131689758;
        public static int mipmapResource2131689759 = 2131689759;
        public static int mipmapResource2131689760 = 2131689760;
        public static int mipmapResource2131689761 = 2131689761;
        public static int mipmapResource2131689762 = 2131689762;
        public static int mipmapResource2131689763 = 2131689763;
        public static int mipmapResource2131689764 = 2131689764;
        public static int mipmapResource2131689765 = 2131689765;
        public static int mipmapResource2131689766 = 2131689766;
        public static int mipmapResource2131689767 = 2131689767;
        public static int mipmapResource2131689768 = 2131689768;
        public static int mipmapResource2131689769 = 2131689769;
        public static int mipmapResource2131689770 = 2131689770;
        public static int mipmapResource2131689771 = 2131689771;
        public static int mipmapResource2131689772 = 2131689772;
        public static int mipmapResource2131689773 = 2131689773;
        public static int mipmapResource2131689774 = 2131689774;
        public static int mipmapResource2131689775 = 2131689775;
        public static int mipmapResource2131689776 = 2131689776;
        public static int mipmapResource2131689777 = 2131689777;
        public static int mipmapResource2131689778 = 2131689778;
        public static int mipmapResource2131689779 = 2131689779;
        public static int mipmapResource2131689780 = 2131689780;
        public static int mipmapResource2131689781 = 2131689781;
        public static int mipmapResource2131689782 = 2131689782;
        public static int mipmapResource2131689783 = 2131689783;
        public static int mipmapResource2131689784 = 2131689784;
        public static int mipmapResource2131689785 = 2131689785;
        public static int mipmapResource2131689786 = 2131689786;
        public static int mipmapResource2131689787 = 2131689787;
        public static int mipmapResource2131689788 = 2131689788;
        public static int mipmapResource2131689789 = 2131689789;
        public static int mipmapResource2131689790 = 2131689790;
        public static int mipmapResource2131689791 = 2131689791;
        public static int mipmapResource2131689792 = 2131689792;
        public static int mipmapResource2131689793 = 2131689793;
        public static int mipmapResource2131689794 = 2131689794;
        public static int mipmapResource2131689795 = 2131689795;
        public static int mipmapResource2131689796 = 2131689796;
        public static int mipmapResource2131689797 = 2131689797;
        public static int mipmapResource2131689798 = 2131689798;
        public static int mipmapResource2131689799 = 2131689799;
        public static int mipmapResource2131689800 = 2131689800;
        public static int mipmapResource2131689801 = 2131689801;
        public static int mipmapResource2131689802 = 2131689802;
        public static int mipmapResource2131689803 = 2131689803;
        public static int mipmapResource2131689804 = 2131689804;
        public static int mipmapResource2131689805 = 2131689805;
        public static int mipmapResource2131689806 = 2131689806;
        public static int mipmapResource2131689807 = 2131689807;
        public static int mipmapResource2131689808 = 2131689808;
        public static int mipmapResource2131689809 = 2131689809;
        public static int mipmapResource2131689810 = 2131689810;
        public static int mipmapResource2131689811 = 2131689811;
        public static int mipmapResource2131689812 = 2131689812;
        public static int mipmapResource2131689813 = 2131689813;
        public static int mipmapResource2131689814 = 2131689814;
        public static int mipmapResource2131689815 = 2131689815;
        public static int mipmapResource2131689816 = 2131689816;
        public static int mipmapResource2131689817 = 2131689817;
        public static int mipmapResource2131689818 = 2131689818;
        public static int mipmapResource2131689819 = 2131689819;
        public static int mipmapResource2131689820 = 2131689820;
        public static int mipmapResource2131689821 = 2131689821;
        public static int mipmapResource2131689822 = 2131689822;
        public static int mipmapResource2131689823 = 2131689823;
        public static int mipmapResource2131689824 = 2131689824;
        public static int mipmapResource2131689825 = 2131689825;
        public static int mipmapResource2131689826 = 2131689826;
        public static int mipmapResource2131689827 = 2131689827;
        public static int mipmapResource2131689828 = 2131689828;
        public static int mipmapResource2131689829 = 2131689829;
        public static int mipmapResource2131689830 = 2131689830;
        public static int mipmapResource2131689831 = 2131689831;
        public static int mipmapResource2131689832 = 2131689832;
        public static int mipmapResource2131689833 = 2131689833;
        public static int mipmapResource2131689834 = 2131689834;
        public static int mipmapResource2131689835 = 2131689835;
        public static int mipmapResource2131689836 = 2131689836;
        public static int mipmapResource2131689837 = 2131689837;
        public static int mipmapResource2131689838 = 2131689838;
        public static int mipmapResource2131689839 = 2131689839;
        public static int mipmapResource2131689840 = 2131689840;
        public static int mipmapResource2131689841 = 2131689841;
        public static int mipmapResource2131689842 = 2131689842;
        public static int mipmapResource2131689843 = 2131689843;
        public static int mipmapResource2131689844 = 2131689844;
        public static int mipmapResource2131689845 = 2131689845;
        public static int mipmapResource2131689846 = 2131689846;
        public static int mipmapResource2131689847 = 2131689847;
        public static int mipmapResource2131689848 = 2131689848;
        public static int mipmapResource2131689849 = 2131689849;
        public static int mipmapResource2131689850 = 2131689850;
        public static int mipmapResource2131689851 = 2131689851;
        public static int mipmapResource2131689852 = 2131689852;
        public static int mipmapResource2131689853 = 2131689853;
        public static int mipmapResource2131689854 = 2131689854;
        public static int mipmapResource2131689855 = 2131689855;
        public static int mipmapResource2131689856 = 2131689856;
        public static int mipmapResource2131689857 = 2131689857;
        public static int mipmapResource2131689858 = 2131689858;
        public static int mipmapResource2131689859 = 2131689859;
        public static int mipmapResource2131689860 = 2131689860;
        public static int mipmapResource2131689861 = 2131689861;
        public static int mipmapResource2131689862 = 2131689862;
        public static int mipmapResource2131689863 = 2131689863;
        public static int mipmapResource2131689864 = 2131689864;
        public static int mipmapResource2131689865 = 2131689865;
        public static int mipmapResource2131689866 = 2131689866;
        public static int mipmapResource2131689867 = 2131689867;
        public static int mipmapResource2131689868 = 2131689868;
        public static int mipmapResource2131689869 = 2131689869;
        public static int mipmapResource2131689870 = 2131689870;
        public static int mipmapResource2131689871 = 2131689871;
        public static int mipmapResource2131689872 = 2131689872;
        public static int mipmapResource2131689873 = 2131689873;
        public static int mipmapResource2131689874 = 2131689874;
        public static int mipmapResource2131689875 = 2131689875;
        public static int mipmapResource2131689876 = 2131689876;
        public static int mipmapResource2131689877 = 2131689877;
        public static int mipmapResource2131689878 = 2131689878;
        public static int mipmapResource2131689879 = 2131689879;
        public static int mipmapResource2131689880 = 2131689880;
        public static int mipmapResource2131689881 = 2131689881;
        public static int mipmapResource2131689882 = 2131689882;
        public static int mipmapResource2131689883 = 2131689883;
        public static int mipmapResource2131689884 = 2131689884;
        public static int mipmapResource2131689885 = 2131689885;
        public static int mipmapResource2131689886 = 2131689886;
        public static int mipmapResource2131689887 = 2131689887;
        public static int mipmapResource2131689888 = 2131689888;
        public static int mipmapResource2131689889 = 2131689889;
        public static int mipmapResource2131689890 = 2131689890;
        public static int mipmapResource2131689891 = 2131689891;
        public static int mipmapResource2131689892 = 2131689892;
        public static int mipmapResource2131689893 = 2131689893;
        public static int mipmapResource2131689894 = 2131689894;
        public static int mipmapResource2131689895 = 2131689895;
        public static int mipmapResource2131689896 = 2131689896;
        public static int mipmapResource2131689897 = 2131689897;
        public static int mipmapResource2131689898 = 2131689898;
        public static int mipmapResource2131689899 = 2131689899;
        public static int mipmapResource2131689900 = 2131689900;
        public static int mipmapResource2131689901 = 2131689901;
        public static int mipmapResource2131689902 = 2131689902;
        public static int mipmapResource2131689903 = 2131689903;
        public static int mipmapResource2131689904 = 2131689904;
        public static int mipmapResource2131689905 = 2131689905;
        public static int mipmapResource2131689906 = 2131689906;
        public static int mipmapResource2131689907 = 2131689907;
        public static int mipmapResource2131689908 = 2131689908;
        public static int mipmapResource2131689909 = 2131689909;
        public static int mipmapResource2131689910 = 2131689910;
        public static int mipmapResource2131689911 = 2131689911;
        public static int mipmapResource2131689912 = 2131689912;
        public static int mipmapResource2131689913 = 2131689913;
        public static int mipmapResource2131689914 = 2131689914;
        public static int mipmapResource2131689915 = 2131689915;
        public static int mipmapResource2131689916 = 2131689916;
        public static int mipmapResource2131689917 = 2131689917;
        public static int mipmapResource2131689918 = 2131689918;
        public static int mipmapResource2131689919 = 2131689919;
        public static int mipmapResource2131689920 = 2131689920;
        public static int mipmapResource2131689921 = 2131689921;
        public static int mipmapResource2131689922 = 2131689922;
        public static int mipmapResource2131689923 = 2131689923;
        public static int mipmapResource2131689924 = 2131689924;
        public static int mipmapResource2131689925 = 2131689925;
        public static int mipmapResource2131689926 = 2131689926;
        public static int mipmapResource2131689927 = 2131689927;
        public static int mipmapResource2131689928 = 2131689928;
        public static int mipmapResource2131689929 = 2131689929;
        public static int mipmapResource2131689930 = 2131689930;
        public static int mipmapResource2131689931 = 2131689931;
        public static int mipmapResource2131689932 = 2131689932;
        public static int mipmapResource2131689933 = 2131689933;
        public static int mipmapResource2131689934 = 2131689934;
        public static int mipmapResource2131689935 = 2131689935;
        public static int mipmapResource2131689936 = 2131689936;
        public static int mipmapResource2131689937 = 2131689937;
        public static int mipmapResource2131689938 = 2131689938;
        public static int mipmapResource2131689939 = 2131689939;
        public static int mipmapResource2131689940 = 2131689940;
        public static int mipmapResource2131689941 = 2131689941;
        public static int mipmapResource2131689942 = 2131689942;
        public static int mipmapResource2131689943 = 2131689943;
        public static int mipmapResource2131689944 = 2131689944;
        public static int mipmapResource2131689945 = 2131689945;
        public static int mipmapResource2131689946 = 2131689946;
        public static int mipmapResource2131689947 = 2131689947;
        public static int mipmapResource2131689948 = 2131689948;
        public static int mipmapResource2131689949 = 2131689949;
        public static int mipmapResource2131689950 = 2131689950;
        public static int mipmapResource2131689951 = 2131689951;
        public static int mipmapResource2131689952 = 2131689952;
        public static int mipmapResource2131689953 = 2131689953;
        public static int mipmapResource2131689954 = 2131689954;
        public static int mipmapResource2131689955 = 2131689955;
        public static int mipmapResource2131689956 = 2131689956;
        public static int mipmapResource2131689957 = 2131689957;
        public static int mipmapResource2131689958 = 2131689958;
        public static int mipmapResource2131689959 = 2131689959;
        public static int mipmapResource2131689960 = 2131689960;
        public static int mipmapResource2131689961 = 2131689961;
        public static int mipmapResource2131689962 = 2131689962;
        public static int mipmapResource2131689963 = 2131689963;
        public static int mipmapResource2131689964 = 2131689964;
        public static int mipmapResource2131689965 = 2131689965;
        public static int mipmapResource2131689966 = 2131689966;
        public static int mipmapResource2131689967 = 2131689967;
        public static int mipmapResource2131689968 = 2131689968;
        public static int mipmapResource2131689969 = 2131689969;
        public static int mipmapResource2131689970 = 2131689970;
        public static int mipmapResource2131689971 = 2131689971;
        public static int mipmapResource2131689972 = 2131689972;
        public static int mipmapResource2131689973 = 2131689973;
        public static int mipmapResource2131689974 = 2131689974;
        public static int mipmapResource2131689975 = 2131689975;
        public static int mipmapResource2131689976 = 2131689976;
        public static int mipmapResource2131689977 = 2131689977;
        public static int mipmapResource2131689978 = 2131689978;
        public static int mipmapResource2131689979 = 2131689979;
        public static int mipmapResource2131689980 = 2131689980;
        public static int mipmapResource2131689981 = 2131689981;
        public static int mipmapResource2131689982 = 2131689982;
        public static int mipmapResource2131689983 = 2131689983;
        public static int mipmapResource2131689984 = 2131689984;
        public static int mipmapResource2131689985 = 2131689985;
        public static int mipmapResource2131689986 = 2131689986;
        public static int mipmapResource2131689987 = 2131689987;
        public static int mipmapResource2131689988 = 2131689988;
        public static int mipmapResource2131689989 = 2131689989;
        public static int mipmapResource2131689990 = 2131689990;
        public static int mipmapResource2131689991 = 2131689991;
        public static int mipmapResource2131689992 = 2131689992;
        public static int mipmapResource2131689993 = 2131689993;
        public static int mipmapResource2131689994 = 2131689994;
        public static int mipmapResource2131689995 = 2131689995;
        public static int mipmapResource2131689996 = 2131689996;
        public static int mipmapResource2131689997 = 2131689997;
        public static int mipmapResource2131689998 = 2131689998;
        public static int mipmapResource2131689999 = 2131689999;
        public static int mipmapResource2131690000 = 2131690000;
        public static int mipmapResource2131690001 = 2131690001;

        public static int r_fca4de406dc8d0493657487e=0x7f0f0212;
        public static int r_fce07a98c4adf9396493e7ed=0x7f0f0213;
        public static int r_fd0417c49429b45f574f01e5=0x7f0f0214;
        public static int r_fd37ee378b2a95e116457334=0x7f0f0215;
        public static int r_fdca6bbb5d2212ed83f928f6=0x7f0f0216;
        public static int r_fe10beaaed6c4255a875347f=0x7f0f0217;
        public static int r_fe6c13bea4646a167f67acec=0x7f0f0218;
        public static int r_ffe15ac64795e94fa2b64b7c=0x7f0f0219;
        public static int screenshot_home_scene=0x7f0f021a;
    }

    public static final class raw {
        public static int he_pai_add_keyboard=0x7f120001;
        public static int he_pai_change_im=0x7f120002;
        public static int he_pai_kb_open_music=0x7f120003;
        public static int icon_guide_two_video=0x7f120004;
        public static int sound=0x7f120007;
    }

    public static final class string {
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f130023;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f130024;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f130025;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f130026;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f130027;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f130028;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f130029;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f13002a;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f13002b;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f13002c;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f13002d;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f13002e;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f13002f;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f130030;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f130031;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f130032;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f130033;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f130034;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f130035;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f130036;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f130037;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f130038;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f130039;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f13003a;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f13003b;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f13003c;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f13003d;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f13003e;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f13003f;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f130040;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f130041;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f130042;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f130043;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f130044;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f130045;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f130046;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f130047;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3=0x7f130048;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f130049;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f13004a;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f13004b;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f13004c;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f13004d;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f13004e;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f13004f;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f130050;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f130051;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f130052;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f130053;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f130054;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f130055;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f130056;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f130057;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f130058;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f130059;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f13005a;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f13005b;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f13005c;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f13005d;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f13005e;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f13005f;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f130060;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f130061;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4=0x7f130062;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f130063;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f130064;
        public static int app_name=0x7f130069;
        public static int image_s_ex_behavior=0x7f1301a2;
        public static int kb_insight_reupload=0x7f1301af;
        public static int mine_back_door_channel=0x7f130208;
        public static int mine_back_door_jg_registration_id=0x7f130209;
        public static int mine_back_door_pack=0x7f13020a;
        public static int mine_back_door_surroundings=0x7f13020b;
        public static int mine_back_door_suuid=0x7f13020c;
        public static int mine_back_door_user_xid=0x7f13020d;
        public static int mine_back_door_userid=0x7f13020e;
        public static int mine_back_door_vercode=0x7f13020f;
        public static int mine_back_door_vername=0x7f130210;
        public static int mine_back_door_yg_vercode=0x7f130211;
        public static int str_add_to_kb=0x7f1302a6;
        public static int str_agree_vip_agreement=0x7f1302a7;
        public static int str_alipay_pay=0x7f1302a8;
        public static int str_birthday=0x7f1302a9;
        public static int str_change_mobile=0x7f1302aa;
        public static int str_character_search_hint=0x7f1302ab;
        public static int str_choice_ct_tab=0x7f1302ac;
        public static int str_choice_your_feedback_type=0x7f1302ad;
        public static int str_clean_empty=0x7f1302ae;
        public static int str_clear_chat=0x7f1302af;
        public static int str_click_parse_it_say=0x7f1302b0;
        public static int str_click_unlock_content=0x7f1302b1;
        public static int str_close_account=0x7f1302b2;
        public static int str_commit=0x7f1302b3;
        public static int str_cruel_give_up=0x7f1302b4;
        public static int str_ct_replay=0x7f1302b5;
        public static int str_ct_shop=0x7f1302b6;
        public static int str_del=0x7f1302b7;
        public static int str_del_user=0x7f1302b8;
        public static int str_dialog_vip_agreement=0x7f1302b9;
        public static int str_disclaimer=0x7f1302ba;
        public static int str_discount_countdown=0x7f1302bb;
        public static int str_edit_user_info_title=0x7f1302bc;
        public static int str_experience_copy_tip=0x7f1302bd;
        public static int str_experience_keyboard_default_reply=0x7f1302be;
        public static int str_experience_result_tip=0x7f1302bf;
        public static int str_feedback=0x7f1302c0;
        public static int str_feedback_contact_hint=0x7f1302c1;
        public static int str_feedback_content=0x7f1302c2;
        public static int str_feedback_problem_hint=0x7f1302c3;
        public static int str_feedback_problem_title=0x7f1302c4;
        public static int str_feedback_refund=0x7f1302c5;
        public static int str_gender_female=0x7f1302c6;
        public static int str_gender_male=0x7f1302c7;
        public static int str_generate=0x7f1302c8;
        public static int str_generate_character=0x7f1302c9;
        public static int str_generate_special_chat_ct=0x7f1302ca;
        public static int str_get_verify_code=0x7f1302cb;
        public static int str_go_on_pay=0x7f1302cc;
        public static int str_go_update_kb_sort=0x7f1302cd;
        public static int str_go_use=0x7f1302ce;
        public static int str_guide_experience_copy_prompt=0x7f1302cf;
        public static int str_guide_experience_open_wechat=0x7f1302d0;
        public static int str_guide_experience_supported_apps=0x7f1302d1;
        public static int str_guide_one_next_step=0x7f1302d2;
        public static int str_guide_two_next_step=0x7f1302d3;
        public static int str_has_account_login=0x7f1302d4;
        public static int str_help_prologue=0x7f1302d5;
        public static int str_help_reply=0x7f1302d6;
        public static int str_history_search=0x7f1302d7;
        public static int str_hobby=0x7f1302d8;
        public static int str_home_tip=0x7f1302d9;
        public static int str_hot_character_label=0x7f1302da;
        public static int str_hot_character_search=0x7f1302db;
        public static int str_hot_list=0x7f1302dc;
        public static int str_hot_search=0x7f1302dd;
        public static int str_hot_search_word=0x7f1302de;
        public static int str_i_know=0x7f1302df;
        public static int str_imm_open=0x7f1302e0;
        public static int str_imm_unlock=0x7f1302e1;
        public static int str_job=0x7f1302e2;
        public static int str_kb_pre_set=0x7f1302e3;
        public static int str_kbd_switch_ims_tip=0x7f1302e4;
        public static int str_kbd_switch_topic_tip=0x7f1302e5;
        public static int str_login=0x7f1302e6;
        public static int str_login_dialog_agree_content=0x7f1302e7;
        public static int str_login_dialog_deal=0x7f1302e8;
        public static int str_login_dialog_title=0x7f1302e9;
        public static int str_logout_account=0x7f1302ea;
        public static int str_look_tutorial=0x7f1302eb;
        public static int str_manager_keyboard=0x7f1302ec;
        public static int str_mine_hobby=0x7f1302ed;
        public static int str_mine_kb=0x7f1302ee;
        public static int str_mine_trait=0x7f1302ef;
        public static int str_mobile_login=0x7f1302f0;
        public static int str_more_content=0x7f1302f1;
        public static int str_more_label=0x7f1302f2;
        public static int str_more_login=0x7f1302f3;
        public static int str_my_keyboard_one_tip=0x7f1302f4;
        public static int str_my_keyboard_paste_tip=0x7f1302f5;
        public static int str_my_keyboard_reply_tip=0x7f1302f6;
        public static int str_my_keyboard_send_tip=0x7f1302f7;
        public static int str_my_keyboard_two_tip=0x7f1302f8;
        public static int str_network_not_available=0x7f1302f9;
        public static int str_newbie_tutorial=0x7f1302fa;
        public static int str_next_posts=0x7f1302fb;
        public static int str_next_step=0x7f1302fc;
        public static int str_no_data=0x7f1302fd;
        public static int str_not_register_auto_register=0x7f1302fe;
        public static int str_num_1=0x7f1302ff;
        public static int str_online_service=0x7f130300;
        public static int str_parse=0x7f130301;
        public static int str_pay_order_num=0x7f130302;
        public static int str_pay_success=0x7f130303;
        public static int str_personal_setting_custom_tip=0x7f130304;
        public static int str_personal_setting_tip=0x7f130305;
        public static int str_phone_login=0x7f130306;
        public static int str_pic_chat_generate_copy_tip=0x7f130307;
        public static int str_picture_chat_tip=0x7f130308;
        public static int str_please_input_feedback_content=0x7f130309;
        public static int str_please_input_feedback_order_num=0x7f13030a;
        public static int str_please_input_phone=0x7f13030b;
        public static int str_please_input_phone_or_email=0x7f13030c;
        public static int str_please_input_verify_cde=0x7f13030d;
        public static int str_previous_posts=0x7f13030e;
        public static int str_recommend_search=0x7f13030f;
        public static int str_save=0x7f130310;
        public static int str_screen_shot_auto_replay=0x7f130311;
        public static int str_screen_shot_replay=0x7f130312;
        public static int str_screenshot_history=0x7f130313;
        public static int str_screenshot_home_feature=0x7f130314;
        public static int str_screenshot_home_next=0x7f130315;
        public static int str_screenshot_home_page1_subtitle=0x7f130316;
        public static int str_screenshot_home_page1_title=0x7f130317;
        public static int str_screenshot_home_previous=0x7f130318;
        public static int str_search=0x7f130319;
        public static int str_search_hint=0x7f13031a;
        public static int str_search_history=0x7f13031b;
        public static int str_select_all=0x7f13031c;
        public static int str_select_cancel=0x7f13031d;
        public static int str_select_gender_title=0x7f13031e;
        public static int str_select_more_ct=0x7f13031f;
        public static int str_send=0x7f130320;
        public static int str_set_pay_vip_service=0x7f130321;
        public static int str_skip=0x7f130322;
        public static int str_special_discount_countdown=0x7f130323;
        public static int str_subscribe_pay_vip_renew_service=0x7f130324;
        public static int str_subscribe_pay_vip_service=0x7f130325;
        public static int str_suer=0x7f130326;
        public static int str_tn_pc_title=0x7f130327;
        public static int str_to_vip_unlock_function=0x7f130328;
        public static int str_to_wx_use=0x7f130329;
        public static int str_to_you_ordering_kb=0x7f13032a;
        public static int str_upload_chat_screenshot=0x7f13032b;
        public static int str_upload_picture=0x7f13032c;
        public static int str_upload_screenshot=0x7f13032d;
        public static int str_use_tutorial=0x7f13032e;
        public static int str_user_agreement=0x7f13032f;
        public static int str_user_comment=0x7f130330;
        public static int str_user_deal_title=0x7f130331;
        public static int str_user_info_select_birthday_title=0x7f130332;
        public static int str_user_info_select_gender_title=0x7f130333;
        public static int str_ver_upgrade=0x7f130334;
        public static int str_ver_upgrade_ignore=0x7f130335;
        public static int str_ver_upgrade_imm=0x7f130336;
        public static int str_vip_member_using=0x7f130337;
        public static int str_vip_more_permission=0x7f130338;
        public static int str_vip_use_count=0x7f130339;
        public static int str_write_off_account=0x7f13033a;
        public static int str_wx_login=0x7f13033b;
        public static int str_wx_pay=0x7f13033c;
        public static int str_your_contact=0x7f13033d;
        public static int subject_vip_lock_title=0x7f13033e;
        public static int title_activity_chat=0x7f13034f;
        public static int title_home=0x7f130350;
        public static int update_progress_sign=0x7f130351;
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148228;
        public static int input_method = 2132148229;
    }

    public static final class style {
        public static int ActivityDialogTheme = 2132017153;
        public static int CommentRatingBar = 2132017463;
        public static int CreateDetailItemEditStyle = 2132017464;
        public static int InviteFriendRecordAdapterItemStyle = 2132017481;
        public static int InviteFriendRecordTitleOptionStyle = 2132017482;
        public static int InvitePredictMoneyTextStyle = 2132017483;
        public static int InvitePredictTextStyle = 2132017484;
        public static int KeyboardViewModifierKeyTextStyle = 2132017485;
        public static int LoginCodeBoxStyle = 2132017486;
        public static int MakeVideoBtnStyle = 2132017487;
        public static int MakeVideoRatioStyle = 2132017488;
        public static int MakeVideoTitleStyle = 2132017489;
        public static int MineFunctionItemStyle = 2132017510;
        public static int MyKeyboardSortDialogStyle = 2132017512;
        public static int PayRetentionCountdown = 2132017513;
        public static int PayRetentionCountdownSeparator = 2132017514;
        public static int PopupOperateChatRecordItemStyle = 2132017529;
        public static int PopupOperateChatRecordItemStyle_Line = 2132017530;
        public static int ProgressBarLoadingStyle = 2132017562;
        public static int SearchTitleStyle = 2132017580;
        public static int SetItemNextStyle = 2132017581;
        public static int SetLineStyle = 2132017582;
        public static int SettingItemTitleStyle = 2132017583;
        public static int ThemeTextCancelBtnStyle = 2132017993;
        public static int ThemeTextSureBtnStyle = 2132017994;
        public static int Theme_ChatProject = 2132017791;
        public static int Theme_KeyboardScreenshotPermission = 2132017799;
        public static int Theme_StarProject = 2132017877;
        public static int Theme_TransparentPermission = 2132017878;
        public static int TryOutMessageTextStyle = 2132017995;
        public static int VideoCompetitionEditTextBgStyle = 2132017996;
        public static int VideoCompetitionEditTextStyle = 2132017997;
        public static int VideoCompetitionTitleStyle = 2132017998;
        public static int VipRetentionCountdown = 2132017999;
        public static int videoSeekbar = 2132018379;
    }

    public static final class styleable {
        public static int AutoVerticalWrapLayout_horizontal_space = 0;
        public static int AutoVerticalWrapLayout_lines = 1;
        public static int AutoVerticalWrapLayout_vertical_space = 2;
        public static int[] AutoVerticalWrapLayout = { 2130969328, 2130969520, 2130970331 };

        public static int BlinkingDotTextView_dotColor = 0;
        public static int BlinkingDotTextView_dotRadius = 1;
        public static int BlinkingDotTextView_dotSpacing = 2;
        public static int[] BlinkingDotTextView = { 2130969065, 2130969066, 2130969067 };

        public static int CircularProgressBar_circleBackgroundColor = 0;
        public static int CircularProgressBar_circleWidth = 1;
        public static int CircularProgressBar_maxProgress = 2;
        public static int CircularProgressBar_progress = 3;
        public static int CircularProgressBar_progressColor = 4;
        public static int CircularProgressBar_progressTextColor = 5;
        public static int CircularProgressBar_progressTextSize = 6;
        public static int CircularProgressBar_showProgressText = 7;
        public static int CircularProgressBar_startAngle = 8;
        public static int[] CircularProgressBar = {
            2130968858, 2130968861, 2130969627, 2130969793, 2130969796,
            2130969797, 2130969798, 2130969923, 2130970034
        };

        public static int CursorFlickerTextView_cursorColor = 0;
        public static int CursorFlickerTextView_cursorSpacing = 1;
        public static int CursorFlickerTextView_cursorWidth = 2;
        public static int[] CursorFlickerTextView = { 2130969007, 2130969009, 2130969010 };

        public static int CustomCountdownTimeView_timeBlockColor = 0;
        public static int CustomCountdownTimeView_timeBlockHeight = 1;
        public static int CustomCountdownTimeView_timeBlockInterval = 2;
        public static int CustomCountdownTimeView_timeBlockRadius = 3;
        public static int CustomCountdownTimeView_timeBlockWidth = 4;
        public static int CustomCountdownTimeView_timeFontBold = 5;
        public static int CustomCountdownTimeView_timeFontColor = 6;
        public static int CustomCountdownTimeView_timeFontIntervalColor = 7;
        public static int CustomCountdownTimeView_timeFontSize = 8;
        public static int[] CustomCountdownTimeView = {
            2130970218, 2130970219, 2130970220, 2130970221, 2130970222,
            2130970223, 2130970224, 2130970225, 2130970226
        };

        public static int CustomExactlyTextView_tPaddingVertical = 0;
        public static int CustomExactlyTextView_tText = 1;
        public static int CustomExactlyTextView_tTextColor = 2;
        public static int CustomExactlyTextView_tTextSize = 3;
        public static int[] CustomExactlyTextView = { 2130970084, 2130970085, 2130970086, 2130970087 };

        public static int CustomPictureScaleOptionView_cBackgroundColor = 0;
        public static int CustomPictureScaleOptionView_cBlockColor = 1;
        public static int CustomPictureScaleOptionView_cBlockHeight = 2;
        public static int CustomPictureScaleOptionView_cBlockRadius = 3;
        public static int CustomPictureScaleOptionView_cBlockTextInterval = 4;
        public static int CustomPictureScaleOptionView_cBlockWidth = 5;
        public static int CustomPictureScaleOptionView_cBorderColor = 6;
        public static int CustomPictureScaleOptionView_cBorderWidth = 7;
        public static int CustomPictureScaleOptionView_cRadius = 8;
        public static int CustomPictureScaleOptionView_cText = 9;
        public static int CustomPictureScaleOptionView_cTextColor = 10;
        public static int CustomPictureScaleOptionView_cTextMarginBottom = 11;
        public static int CustomPictureScaleOptionView_cTextSize = 12;
        public static int CustomPictureScaleOptionView_mViewSelected = 13;
        public static int[] CustomPictureScaleOptionView = {
            2130968788, 2130968789, 2130968790, 2130968791, 2130968792,
            2130968793, 2130968794, 2130968795, 2130968796, 2130968797,
            2130968798, 2130968799, 2130968800, 2130969564
        };

        public static int ExpandTextView_exp_ellipsize = 0;
        public static int ExpandTextView_exp_expand_icon = 1;
        public static int ExpandTextView_exp_expand_icon_color = 2;
        public static int ExpandTextView_exp_expand_text = 3;
        public static int ExpandTextView_exp_expand_text_color = 4;
        public static int ExpandTextView_exp_fold_icon = 5;
        public static int ExpandTextView_exp_fold_icon_color = 6;
        public static int ExpandTextView_exp_fold_line = 7;
        public static int ExpandTextView_exp_fold_text = 8;
        public static int ExpandTextView_exp_fold_text_color = 9;
        public static int[] ExpandTextView = {
            2130969149, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969157, 2130969158
        };

        public static int GradientTextView_gradient_bold = 0;
        public static int GradientTextView_gradient_center_color = 1;
        public static int GradientTextView_gradient_custom_font = 2;
        public static int GradientTextView_gradient_end_color = 3;
        public static int GradientTextView_gradient_orientation = 4;
        public static int GradientTextView_gradient_start_color = 5;
        public static int[] GradientTextView = {
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260
        };

        public static int HorizontalScrollAutoWrap_hsw_horizontal_pace = 0;
        public static int HorizontalScrollAutoWrap_hsw_vertical_pace = 1;
        public static int[] HorizontalScrollAutoWrap = { 2130969330, 2130969331 };

        public static int ImageScanView_laserColor = 0;
        public static int ImageScanView_laserDrawable = 1;
        public static int ImageScanView_laserDrawableRatio = 2;
        public static int ImageScanView_laserScanStyle = 3;
        public static int ImageScanView_scannerAnimationDelay = 4;
        public static int ImageScanView_scannerLineHeight = 5;
        public static int ImageScanView_scannerLineMoveDistance = 6;
        public static int ImageScanView_showPointAnim = 7;
        public static int ImageScanView_viewScanStyle = 8;
        public static int[] ImageScanView = {
            2130969417, 2130969418, 2130969419, 2130969420, 2130969872,
            2130969873, 2130969874, 2130969922, 2130970333
        };

        public static int LightingAnimationView_la_colors = 0;
        public static int LightingAnimationView_la_duration = 1;
        public static int LightingAnimationView_la_k = 2;
        public static int LightingAnimationView_la_play_mode = 3;
        public static int LightingAnimationView_la_positions = 4;
        public static int LightingAnimationView_la_radius = 5;
        public static int LightingAnimationView_la_repeat = 6;
        public static int LightingAnimationView_la_w = 7;
        public static int[] LightingAnimationView = {
            2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
            2130969410, 2130969411, 2130969412
        };

        public static int ObliqueStrikeTextView_dividerColor = 0;
        public static int ObliqueStrikeTextView_lineWidth = 1;
        public static int[] ObliqueStrikeTextView = { 2130969055, 2130969518 };

        public static int RatingStarView_rsv_cornerRadius = 0;
        public static int RatingStarView_rsv_drawStrokeForEmptyStar = 1;
        public static int RatingStarView_rsv_drawStrokeForFullStar = 2;
        public static int RatingStarView_rsv_drawStrokeForHalfStar = 3;
        public static int RatingStarView_rsv_enableSelectRating = 4;
        public static int RatingStarView_rsv_onlyHalfStar = 5;
        public static int RatingStarView_rsv_rating = 6;
        public static int RatingStarView_rsv_starBackgroundColor = 7;
        public static int RatingStarView_rsv_starForegroundColor = 8;
        public static int RatingStarView_rsv_starMargin = 9;
        public static int RatingStarView_rsv_starNum = 10;
        public static int RatingStarView_rsv_starThickness = 11;
        public static int RatingStarView_rsv_strokeColor = 12;
        public static int RatingStarView_rsv_strokeWidth = 13;
        public static int[] RatingStarView = {
            2130969856, 2130969857, 2130969858, 2130969859, 2130969860,
            2130969861, 2130969862, 2130969863, 2130969864, 2130969865,
            2130969866, 2130969867, 2130969868, 2130969869
        };

        public static int RollingTextView_android_gravity = 4;
        public static int RollingTextView_android_shadowColor = 6;
        public static int RollingTextView_android_shadowDx = 7;
        public static int RollingTextView_android_shadowDy = 8;
        public static int RollingTextView_android_shadowRadius = 9;
        public static int RollingTextView_android_text = 5;
        public static int RollingTextView_android_textAppearance = 0;
        public static int RollingTextView_android_textColor = 3;
        public static int RollingTextView_android_textSize = 1;
        public static int RollingTextView_android_textStyle = 2;
        public static int RollingTextView_duration = 10;
        public static int RollingTextView_fontTypeface = 11;
        public static int[] RollingTextView = {
            16842804, 16842901, 16842903, 16842904, 16842927, 16843087,
            16843105, 16843106, 16843107, 16843108, 2130969109, 2130969244
        };

        public static int RoundedImageView_android_scaleType = 0;
        public static int RoundedImageView_riv_border_color = 1;
        public static int RoundedImageView_riv_border_width = 2;
        public static int RoundedImageView_riv_corner_radius = 3;
        public static int RoundedImageView_riv_corner_radius_bottom_left = 4;
        public static int RoundedImageView_riv_corner_radius_bottom_right = 5;
        public static int RoundedImageView_riv_corner_radius_top_left = 6;
        public static int RoundedImageView_riv_corner_radius_top_right = 7;
        public static int RoundedImageView_riv_mutate_background = 8;
        public static int RoundedImageView_riv_oval = 9;
        public static int RoundedImageView_riv_tile_mode = 10;
        public static int RoundedImageView_riv_tile_mode_x = 11;
        public static int RoundedImageView_riv_tile_mode_y = 12;
        public static int[] RoundedImageView = {
            16843037, 2130969826, 2130969827, 2130969828, 2130969829,
            2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
            2130969835, 2130969836, 2130969837
        };

        public static int ScanningRelativeLayout_layoutLightImage = 0;
        public static int ScanningRelativeLayout_layoutRadius = 1;
        public static int[] ScanningRelativeLayout = { 2130969427, 2130969429 };

        public static int ShapeBlurView_blur_border_color = 0;
        public static int ShapeBlurView_blur_border_width = 1;
        public static int ShapeBlurView_blur_corner_radius = 2;
        public static int ShapeBlurView_blur_corner_radius_bottom_left = 3;
        public static int ShapeBlurView_blur_corner_radius_bottom_right = 4;
        public static int ShapeBlurView_blur_corner_radius_top_left = 5;
        public static int ShapeBlurView_blur_corner_radius_top_right = 6;
        public static int ShapeBlurView_blur_down_sample = 7;
        public static int ShapeBlurView_blur_mode = 8;
        public static int ShapeBlurView_blur_overlay_color = 9;
        public static int ShapeBlurView_blur_radius = 10;
        public static int[] ShapeBlurView = {
            2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
            2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
            2130968748
        };

        public static int TriangleView_triangleColor = 0;
        public static int TriangleView_triangleOrientation = 1;
        public static int[] TriangleView = { 2130970312, 2130970313 };

        public static int autoWrap_horizontalSpace = 0;
        public static int autoWrap_remove_place_padding = 1;
        public static int autoWrap_verticalSpace = 2;
        public static int[] autoWrap = { 2130969326, 2130969821, 2130970329 };

        public static int flowLayout_childViewPadding = 0;
        public static int flowLayout_defaultTextColor = 1;
        public static int flowLayout_defaultViewBackground = 2;
        public static int flowLayout_deleteIconMargin = 3;
        public static int flowLayout_deleteIconWidth = 4;
        public static int flowLayout_fixViewEditingBackground = 5;
        public static int flowLayout_fixViewTextColor = 6;
        public static int flowLayout_flowLayoutTextSize = 7;
        public static int flowLayout_horizontalSpacingSize = 8;
        public static int flowLayout_selectTextColor = 9;
        public static int flowLayout_selectViewBackground = 10;
        public static int flowLayout_tagHeight = 11;
        public static int flowLayout_verticalSpacingSize = 12;
        public static int[] flowLayout = {
            2130968837, 2130969034, 2130969036, 2130969037, 2130969038,
            2130969195, 2130969196, 2130969214, 2130969327, 2130969888,
            2130969889, 2130970117, 2130970330
        };
    }
}
