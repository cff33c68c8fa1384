package com.vellalix.hepaikbdjp;

public final class R {
    public static final class id {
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
}
