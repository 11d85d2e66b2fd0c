package com.zallalio.HandToolsBox;

/**
 * Application resources package.
 */
public final class R {

  // no instantiation
  private R() {}

  public static final class color {
    // no instantiation
    private color() {}

    /**
     * Value: {@value}.
     */
    public static final int air = 0x7f05001b;

    /**
     * Value: {@value}.
     */
    public static final int black = 0x7f050022;

    /**
     * Value: {@value}.
     */
    public static final int items_color = 0x7f050060;

    /**
     * Value: {@value}.
     */
    public static final int main_color = 0x7f050061;

    /**
     * Value: {@value}.
     */
    public static final int out_color = 0x7f0500b9;

    /**
     * Value: {@value}.
     */
    public static final int purple_200 = 0x7f0500c2;

    /**
     * Value: {@value}.
     */
    public static final int purple_500 = 0x7f0500c3;

    /**
     * Value: {@value}.
     */
    public static final int purple_700 = 0x7f0500c4;

    /**
     * Value: {@value}.
     */
    public static final int teal_200 = 0x7f0500d2;

    /**
     * Value: {@value}.
     */
    public static final int teal_700 = 0x7f0500d3;

    /**
     * Value: {@value}.
     */
    public static final int white = 0x7f0500d8;
  }

  public static final class drawable {
    // no instantiation
    private drawable() {}

    /**
     * Value: {@value}.
     */
    public static final int all_tool_bars_back = 0x7f070056;

    /**
     * Value: {@value}.
     */
    public static final int beowser_back = 0x7f070059;

    /**
     * Value: {@value}.
     */
    public static final int browser_off = 0x7f07005a;

    /**
     * Value: {@value}.
     */
    public static final int browser_to = 0x7f07005b;

    /**
     * Value: {@value}.
     */
    public static final int button_black = 0x7f070064;

    /**
     * Value: {@value}.
     */
    public static final int button_green = 0x7f070065;

    /**
     * Value: {@value}.
     */
    public static final int button_grey = 0x7f070066;

    /**
     * Value: {@value}.
     */
    public static final int button_pink = 0x7f070067;

    /**
     * Value: {@value}.
     */
    public static final int exit_style = 0x7f07006d;

    /**
     * Value: {@value}.
     */
    public static final int filecopy_back = 0x7f07006e;

    /**
     * Value: {@value}.
     */
    public static final int filecopy_copy = 0x7f07006f;

    /**
     * Value: {@value}.
     */
    public static final int filecopy_delete = 0x7f070070;

    /**
     * Value: {@value}.
     */
    public static final int filecopy_paste = 0x7f070071;

    /**
     * Value: {@value}.
     */
    public static final int filemangerment_fileapart = 0x7f070072;

    /**
     * Value: {@value}.
     */
    public static final int filerceshape = 0x7f070073;

    /**
     * Value: {@value}.
     */
    public static final int filetype_apk = 0x7f070074;

    /**
     * Value: {@value}.
     */
    public static final int filetype_back = 0x7f070075;

    /**
     * Value: {@value}.
     */
    public static final int filetype_floder = 0x7f070076;

    /**
     * Value: {@value}.
     */
    public static final int filetype_music = 0x7f070077;

    /**
     * Value: {@value}.
     */
    public static final int filetype_picture = 0x7f070078;

    /**
     * Value: {@value}.
     */
    public static final int filetype_txt = 0x7f070079;

    /**
     * Value: {@value}.
     */
    public static final int filetype_unknown = 0x7f07007a;

    /**
     * Value: {@value}.
     */
    public static final int filetype_video = 0x7f07007b;

    /**
     * Value: {@value}.
     */
    public static final int first_choose_cir = 0x7f07007c;

    /**
     * Value: {@value}.
     */
    public static final int first_choose_squ = 0x7f07007d;

    /**
     * Value: {@value}.
     */
    public static final int first_page_app = 0x7f07007e;

    /**
     * Value: {@value}.
     */
    public static final int first_page_cloudmusic = 0x7f07007f;

    /**
     * Value: {@value}.
     */
    public static final int first_page_file = 0x7f070080;

    /**
     * Value: {@value}.
     */
    public static final int first_page_more = 0x7f070081;

    /**
     * Value: {@value}.
     */
    public static final int first_page_music = 0x7f070082;

    /**
     * Value: {@value}.
     */
    public static final int first_page_note = 0x7f070083;

    /**
     * Value: {@value}.
     */
    public static final int first_page_picture = 0x7f070084;

    /**
     * Value: {@value}.
     */
    public static final int first_page_read = 0x7f070085;

    /**
     * Value: {@value}.
     */
    public static final int first_page_setting = 0x7f070086;

    /**
     * Value: {@value}.
     */
    public static final int first_page_video = 0x7f070087;

    /**
     * Value: {@value}.
     */
    public static final int ic_launcher_background = 0x7f07008a;

    /**
     * Value: {@value}.
     */
    public static final int ic_launcher_foreground = 0x7f07008b;

    /**
     * Value: {@value}.
     */
    public static final int itemshape = 0x7f070090;

    /**
     * Value: {@value}.
     */
    public static final int lrc_one = 0x7f070091;

    /**
     * Value: {@value}.
     */
    public static final int music_change_speed = 0x7f0700a6;

    /**
     * Value: {@value}.
     */
    public static final int music_lrc = 0x7f0700a7;

    /**
     * Value: {@value}.
     */
    public static final int music_one = 0x7f0700a8;

    /**
     * Value: {@value}.
     */
    public static final int music_save = 0x7f0700a9;

    /**
     * Value: {@value}.
     */
    public static final int music_start_back_button = 0x7f0700aa;

    /**
     * Value: {@value}.
     */
    public static final int music_start_button = 0x7f0700ab;

    /**
     * Value: {@value}.
     */
    public static final int music_start_button_pause = 0x7f0700ac;

    /**
     * Value: {@value}.
     */
    public static final int music_start_next = 0x7f0700ad;

    /**
     * Value: {@value}.
     */
    public static final int music_voice = 0x7f0700ae;

    /**
     * Value: {@value}.
     */
    public static final int music_voice_off = 0x7f0700af;

    /**
     * Value: {@value}.
     */
    public static final int music_voice_on = 0x7f0700b0;

    /**
     * Value: {@value}.
     */
    public static final int new_note_button = 0x7f0700b2;

    /**
     * Value: {@value}.
     */
    public static final int nine_one = 0x7f0700b3;

    /**
     * Value: {@value}.
     */
    public static final int note_change = 0x7f0700b4;

    /**
     * Value: {@value}.
     */
    public static final int phone_logo = 0x7f0700c1;

    /**
     * Value: {@value}.
     */
    public static final int picture_back = 0x7f0700c2;

    /**
     * Value: {@value}.
     */
    public static final int plugin_download = 0x7f0700c3;

    /**
     * Value: {@value}.
     */
    public static final int processbar_style = 0x7f0700c4;

    /**
     * Value: {@value}.
     */
    public static final int round_out_style = 0x7f0700c5;

    /**
     * Value: {@value}.
     */
    public static final int roundimageview = 0x7f0700c6;

    /**
     * Value: {@value}.
     */
    public static final int rount_test = 0x7f0700c7;

    /**
     * Value: {@value}.
     */
    public static final int search_music_button = 0x7f0700c8;

    /**
     * Value: {@value}.
     */
    public static final int seekbar = 0x7f0700c9;

    /**
     * Value: {@value}.
     */
    public static final int seekbar_thumb = 0x7f0700ca;

    /**
     * Value: {@value}.
     */
    public static final int small_seekbar = 0x7f0700cb;

    /**
     * Value: {@value}.
     */
    public static final int small_seekbar_thumb = 0x7f0700cc;

    /**
     * Value: {@value}.
     */
    public static final int sp_one = 0x7f0700cd;

    /**
     * Value: {@value}.
     */
    public static final int sp_two = 0x7f0700ce;

    /**
     * Value: {@value}.
     */
    public static final int top_back = 0x7f0700d2;

    /**
     * Value: {@value}.
     */
    public static final int video_bottom_settings = 0x7f0700d3;

    /**
     * Value: {@value}.
     */
    public static final int video_paste = 0x7f0700d4;

    /**
     * Value: {@value}.
     */
    public static final int video_start = 0x7f0700d5;

    /**
     * Value: {@value}.
     */
    public static final int video_top_back = 0x7f0700d6;

    /**
     * Value: {@value}.
     */
    public static final int video_top_meum = 0x7f0700d7;

    /**
     * Value: {@value}.
     */
    public static final int watch_logo = 0x7f0700d8;

    /**
     * Value: {@value}.
     */
    public static final int watch_shop = 0x7f0700d9;

    /**
     * Value: {@value}.
     */
    public static final int web_back = 0x7f0700da;

    /**
     * Value: {@value}.
     */
    public static final int web_colse = 0x7f0700db;

    /**
     * Value: {@value}.
     */
    public static final int web_show_first_page = 0x7f0700dc;

    /**
     * Value: {@value}.
     */
    public static final int web_to = 0x7f0700dd;

    /**
     * Value: {@value}.
     */
    public static final int wechat = 0x7f0700de;

    /**
     * Value: {@value}.
     */
    public static final int wf_one = 0x7f0700df;

    /**
     * Value: {@value}.
     */
    public static final int wf_two = 0x7f0700e0;
  }

  public static final class id {
    // no instantiation
    private id() {}

    /**
     * Value: {@value}.
     */
    public static final int ApartprogressBar = 0x7f080001;

    /**
     * Value: {@value}.
     */
    public static final int AppDownBack = 0x7f080002;

    /**
     * Value: {@value}.
     */
    public static final int AppHasNewBack = 0x7f080003;

    /**
     * Value: {@value}.
     */
    public static final int AppSettingBack = 0x7f080004;

    /**
     * Value: {@value}.
     */
    public static final int AppStoreBack = 0x7f080005;

    /**
     * Value: {@value}.
     */
    public static final int CopyBack = 0x7f080009;

    /**
     * Value: {@value}.
     */
    public static final int FileApartBack = 0x7f08000b;

    /**
     * Value: {@value}.
     */
    public static final int FileApartChooseBack = 0x7f08000c;

    /**
     * Value: {@value}.
     */
    public static final int FileDirBack = 0x7f08000d;

    /**
     * Value: {@value}.
     */
    public static final int FileMangermentModeChooseApart_Button = 0x7f08000e;

    /**
     * Value: {@value}.
     */
    public static final int FileMangermentModeChooseBack = 0x7f08000f;

    /**
     * Value: {@value}.
     */
    public static final int FileMangermentModeChooseDir_button = 0x7f080010;

    /**
     * Value: {@value}.
     */
    public static final int FileShowBack = 0x7f080011;

    /**
     * Value: {@value}.
     */
    public static final int FirstChoosePageBack = 0x7f080012;

    /**
     * Value: {@value}.
     */
    public static final int FirstChoosePageCir_button = 0x7f080013;

    /**
     * Value: {@value}.
     */
    public static final int FirstChoosePageSqu_button = 0x7f080014;

    /**
     * Value: {@value}.
     */
    public static final int FirstChoosePagetip_textview = 0x7f080015;

    /**
     * Value: {@value}.
     */
    public static final int FirstPageBack = 0x7f080016;

    /**
     * Value: {@value}.
     */
    public static final int FirstPageRecyclerView_functionslist = 0x7f080017;

    /**
     * Value: {@value}.
     */
    public static final int GetMonFourBack = 0x7f080018;

    /**
     * Value: {@value}.
     */
    public static final int GetMonThreeBack = 0x7f080019;

    /**
     * Value: {@value}.
     */
    public static final int GetMonTwoBack = 0x7f08001a;

    /**
     * Value: {@value}.
     */
    public static final int GetMoneyOneBack = 0x7f08001b;

    /**
     * Value: {@value}.
     */
    public static final int IEME = 0x7f08001c;

    /**
     * Value: {@value}.
     */
    public static final int MusicAuthor = 0x7f08001e;

    /**
     * Value: {@value}.
     */
    public static final int MusicChooseBack = 0x7f08001f;

    /**
     * Value: {@value}.
     */
    public static final int MusicNameEdit = 0x7f080020;

    /**
     * Value: {@value}.
     */
    public static final int Musicname = 0x7f080021;

    /**
     * Value: {@value}.
     */
    public static final int NewNoteBack = 0x7f080023;

    /**
     * Value: {@value}.
     */
    public static final int NoteBack = 0x7f080024;

    /**
     * Value: {@value}.
     */
    public static final int NoteCheckBack = 0x7f080025;

    /**
     * Value: {@value}.
     */
    public static final int PCswitch = 0x7f080026;

    /**
     * Value: {@value}.
     */
    public static final int PluginBack = 0x7f080027;

    /**
     * Value: {@value}.
     */
    public static final int PublicBack = 0x7f080028;

    /**
     * Value: {@value}.
     */
    public static final int SearchMusicBack = 0x7f08002e;

    /**
     * Value: {@value}.
     */
    public static final int SearchResultRecyclerview = 0x7f08002f;

    /**
     * Value: {@value}.
     */
    public static final int SpeedBack = 0x7f080030;

    /**
     * Value: {@value}.
     */
    public static final int StartFuncationsSettingsBack = 0x7f080031;

    /**
     * Value: {@value}.
     */
    public static final int StartMusicBack = 0x7f080032;

    /**
     * Value: {@value}.
     */
    public static final int StartPicturesBack = 0x7f080033;

    /**
     * Value: {@value}.
     */
    public static final int StartSettingsBack = 0x7f080034;

    /**
     * Value: {@value}.
     */
    public static final int StartTextBack = 0x7f080035;

    /**
     * Value: {@value}.
     */
    public static final int StartVideoBack = 0x7f080036;

    /**
     * Value: {@value}.
     */
    public static final int TextChooseBack = 0x7f080039;

    /**
     * Value: {@value}.
     */
    public static final int VideoChooseBack = 0x7f08003a;

    /**
     * Value: {@value}.
     */
    public static final int VideoprogressBar = 0x7f08003b;

    /**
     * Value: {@value}.
     */
    public static final int VoiceChangeBack = 0x7f08003c;

    /**
     * Value: {@value}.
     */
    public static final int WatchDownBack = 0x7f08003d;

    /**
     * Value: {@value}.
     */
    public static final int WatchFaceBack = 0x7f08003e;

    /**
     * Value: {@value}.
     */
    public static final int WebBrowserBack = 0x7f08003f;

    /**
     * Value: {@value}.
     */
    public static final int WebMusicModeChooseBack = 0x7f080040;

    /**
     * Value: {@value}.
     */
    public static final int apk = 0x7f08007d;

    /**
     * Value: {@value}.
     */
    public static final int apphasnewbutton = 0x7f08007e;

    /**
     * Value: {@value}.
     */
    public static final int apphasnewtext = 0x7f08007f;

    /**
     * Value: {@value}.
     */
    public static final int apphide = 0x7f080080;

    /**
     * Value: {@value}.
     */
    public static final int appnameshow = 0x7f080081;

    /**
     * Value: {@value}.
     */
    public static final int appnum = 0x7f080082;

    /**
     * Value: {@value}.
     */
    public static final int appprogressBar = 0x7f080083;

    /**
     * Value: {@value}.
     */
    public static final int appsettigsbutton = 0x7f080084;

    /**
     * Value: {@value}.
     */
    public static final int appshowinfo = 0x7f080085;

    /**
     * Value: {@value}.
     */
    public static final int appstorerecyclerview = 0x7f080086;

    /**
     * Value: {@value}.
     */
    public static final int apptime = 0x7f080087;

    /**
     * Value: {@value}.
     */
    public static final int baidu = 0x7f08008f;

    /**
     * Value: {@value}.
     */
    public static final int bgseekBar_B = 0x7f080094;

    /**
     * Value: {@value}.
     */
    public static final int bgseekBar_G = 0x7f080095;

    /**
     * Value: {@value}.
     */
    public static final int bgseekBar_R = 0x7f080096;

    /**
     * Value: {@value}.
     */
    public static final int bing = 0x7f080097;

    /**
     * Value: {@value}.
     */
    public static final int bottom = 0x7f080099;

    /**
     * Value: {@value}.
     */
    public static final int button_black = 0x7f08009c;

    /**
     * Value: {@value}.
     */
    public static final int button_green = 0x7f08009d;

    /**
     * Value: {@value}.
     */
    public static final int button_grey = 0x7f08009e;

    /**
     * Value: {@value}.
     */
    public static final int button_pink = 0x7f08009f;

    /**
     * Value: {@value}.
     */
    public static final int care_things = 0x7f0800a2;

    /**
     * Value: {@value}.
     */
    public static final int change = 0x7f0800a8;

    /**
     * Value: {@value}.
     */
    public static final int changespeed = 0x7f0800a9;

    /**
     * Value: {@value}.
     */
    public static final int choosemusicauthor = 0x7f0800b1;

    /**
     * Value: {@value}.
     */
    public static final int choosemusicname = 0x7f0800b2;

    /**
     * Value: {@value}.
     */
    public static final int delete = 0x7f0800ca;

    /**
     * Value: {@value}.
     */
    public static final int developmentupload = 0x7f0800d2;

    /**
     * Value: {@value}.
     */
    public static final int downbutton = 0x7f0800da;

    /**
     * Value: {@value}.
     */
    public static final int downname = 0x7f0800db;

    /**
     * Value: {@value}.
     */
    public static final int downnew = 0x7f0800dc;

    /**
     * Value: {@value}.
     */
    public static final int downnum = 0x7f0800dd;

    /**
     * Value: {@value}.
     */
    public static final int downtime = 0x7f0800de;

    /**
     * Value: {@value}.
     */
    public static final int file_manger_apart_recyclerview = 0x7f0800f3;

    /**
     * Value: {@value}.
     */
    public static final int file_manger_dir_itemlist_imageView = 0x7f0800f4;

    /**
     * Value: {@value}.
     */
    public static final int file_manger_dir_itemlist_textView = 0x7f0800f5;

    /**
     * Value: {@value}.
     */
    public static final int file_manger_dir_recyclerview = 0x7f0800f6;

    /**
     * Value: {@value}.
     */
    public static final int file_manger_dir_textView = 0x7f0800f7;

    /**
     * Value: {@value}.
     */
    public static final int fileback = 0x7f0800f8;

    /**
     * Value: {@value}.
     */
    public static final int filecopy = 0x7f0800f9;

    /**
     * Value: {@value}.
     */
    public static final int filedelete = 0x7f0800fa;

    /**
     * Value: {@value}.
     */
    public static final int filenametext = 0x7f0800fb;

    /**
     * Value: {@value}.
     */
    public static final int filepaste = 0x7f0800fc;

    /**
     * Value: {@value}.
     */
    public static final int filesize = 0x7f0800fd;

    /**
     * Value: {@value}.
     */
    public static final int find = 0x7f080102;

    /**
     * Value: {@value}.
     */
    public static final int find10 = 0x7f080103;

    /**
     * Value: {@value}.
     */
    public static final int find11 = 0x7f080104;

    /**
     * Value: {@value}.
     */
    public static final int find12 = 0x7f080105;

    /**
     * Value: {@value}.
     */
    public static final int find13 = 0x7f080106;

    /**
     * Value: {@value}.
     */
    public static final int find14 = 0x7f080107;

    /**
     * Value: {@value}.
     */
    public static final int find15 = 0x7f080108;

    /**
     * Value: {@value}.
     */
    public static final int find16 = 0x7f080109;

    /**
     * Value: {@value}.
     */
    public static final int find17 = 0x7f08010a;

    /**
     * Value: {@value}.
     */
    public static final int find20 = 0x7f08010b;

    /**
     * Value: {@value}.
     */
    public static final int find22 = 0x7f08010c;

    /**
     * Value: {@value}.
     */
    public static final int find23 = 0x7f08010d;

    /**
     * Value: {@value}.
     */
    public static final int find24 = 0x7f08010e;

    /**
     * Value: {@value}.
     */
    public static final int find25 = 0x7f08010f;

    /**
     * Value: {@value}.
     */
    public static final int find26 = 0x7f080110;

    /**
     * Value: {@value}.
     */
    public static final int find27 = 0x7f080111;

    /**
     * Value: {@value}.
     */
    public static final int find28 = 0x7f080112;

    /**
     * Value: {@value}.
     */
    public static final int find29 = 0x7f080113;

    /**
     * Value: {@value}.
     */
    public static final int find3 = 0x7f080114;

    /**
     * Value: {@value}.
     */
    public static final int find30 = 0x7f080115;

    /**
     * Value: {@value}.
     */
    public static final int find31 = 0x7f080116;

    /**
     * Value: {@value}.
     */
    public static final int find32 = 0x7f080117;

    /**
     * Value: {@value}.
     */
    public static final int find35 = 0x7f080118;

    /**
     * Value: {@value}.
     */
    public static final int find36 = 0x7f080119;

    /**
     * Value: {@value}.
     */
    public static final int find38 = 0x7f08011a;

    /**
     * Value: {@value}.
     */
    public static final int find39 = 0x7f08011b;

    /**
     * Value: {@value}.
     */
    public static final int find5 = 0x7f08011c;

    /**
     * Value: {@value}.
     */
    public static final int find6 = 0x7f08011d;

    /**
     * Value: {@value}.
     */
    public static final int find7 = 0x7f08011e;

    /**
     * Value: {@value}.
     */
    public static final int find8 = 0x7f08011f;

    /**
     * Value: {@value}.
     */
    public static final int find9 = 0x7f080120;

    /**
     * Value: {@value}.
     */
    public static final int findtextview = 0x7f080121;

    /**
     * Value: {@value}.
     */
    public static final int firstpagebartextview = 0x7f080122;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitemlisttextview = 0x7f080123;

    /**
     * Value: {@value}.
     */
    public static final int four_button = 0x7f080129;

    /**
     * Value: {@value}.
     */
    public static final int four_show = 0x7f08012a;

    /**
     * Value: {@value}.
     */
    public static final int fourhide = 0x7f08012b;

    /**
     * Value: {@value}.
     */
    public static final int fourprogressBar = 0x7f08012c;

    /**
     * Value: {@value}.
     */
    public static final int funcationsettingsbutton = 0x7f08012e;

    /**
     * Value: {@value}.
     */
    public static final int getmoney = 0x7f08012f;

    /**
     * Value: {@value}.
     */
    public static final int getmoneytwobutton = 0x7f080130;

    /**
     * Value: {@value}.
     */
    public static final int google = 0x7f080134;

    /**
     * Value: {@value}.
     */
    public static final int hide = 0x7f08013c;

    /**
     * Value: {@value}.
     */
    public static final int huh = 0x7f080141;

    /**
     * Value: {@value}.
     */
    public static final int imageView = 0x7f080148;

    /**
     * Value: {@value}.
     */
    public static final int imageView_download = 0x7f080149;

    /**
     * Value: {@value}.
     */
    public static final int imageshow = 0x7f08014a;

    /**
     * Value: {@value}.
     */
    public static final int inputurl = 0x7f08014c;

    /**
     * Value: {@value}.
     */
    public static final int isloop = 0x7f08014f;

    /**
     * Value: {@value}.
     */
    public static final int isvoice = 0x7f080150;

    /**
     * Value: {@value}.
     */
    public static final int iswatch = 0x7f080151;

    /**
     * Value: {@value}.
     */
    public static final int iswatchdown = 0x7f080152;

    /**
     * Value: {@value}.
     */
    public static final int lightPower = 0x7f08015b;

    /**
     * Value: {@value}.
     */
    public static final int lightPowerSeekBar = 0x7f08015c;

    /**
     * Value: {@value}.
     */
    public static final int mainsettinglayout = 0x7f080162;

    /**
     * Value: {@value}.
     */
    public static final int mmusicisloopswitch = 0x7f08017a;

    /**
     * Value: {@value}.
     */
    public static final int music = 0x7f08019a;

    /**
     * Value: {@value}.
     */
    public static final int musichide = 0x7f08019b;

    /**
     * Value: {@value}.
     */
    public static final int musiclist = 0x7f08019c;

    /**
     * Value: {@value}.
     */
    public static final int musiclrc = 0x7f08019d;

    /**
     * Value: {@value}.
     */
    public static final int musicname = 0x7f08019e;

    /**
     * Value: {@value}.
     */
    public static final int musicprogressBar = 0x7f08019f;

    /**
     * Value: {@value}.
     */
    public static final int musicsize = 0x7f0801a0;

    /**
     * Value: {@value}.
     */
    public static final int musicstartback = 0x7f0801a1;

    /**
     * Value: {@value}.
     */
    public static final int musicstartnext = 0x7f0801a2;

    /**
     * Value: {@value}.
     */
    public static final int musicstartstartbutton = 0x7f0801a3;

    /**
     * Value: {@value}.
     */
    public static final int musictime = 0x7f0801a4;

    /**
     * Value: {@value}.
     */
    public static final int musicvoice = 0x7f0801a5;

    /**
     * Value: {@value}.
     */
    public static final int next_three = 0x7f0801ac;

    /**
     * Value: {@value}.
     */
    public static final int nextline = 0x7f0801ad;

    /**
     * Value: {@value}.
     */
    public static final int nine_radioButton = 0x7f0801ae;

    /**
     * Value: {@value}.
     */
    public static final int note = 0x7f0801b2;

    /**
     * Value: {@value}.
     */
    public static final int notename = 0x7f0801b3;

    /**
     * Value: {@value}.
     */
    public static final int one_next = 0x7f0801b9;

    /**
     * Value: {@value}.
     */
    public static final int one_radioButton = 0x7f0801ba;

    /**
     * Value: {@value}.
     */
    public static final int onsavebutton = 0x7f0801bb;

    /**
     * Value: {@value}.
     */
    public static final int onwebbutton = 0x7f0801bc;

    /**
     * Value: {@value}.
     */
    public static final int picture = 0x7f0801ca;

    /**
     * Value: {@value}.
     */
    public static final int pictureChooseBack = 0x7f0801cb;

    /**
     * Value: {@value}.
     */
    public static final int picture_back = 0x7f0801cc;

    /**
     * Value: {@value}.
     */
    public static final int picture_choose_recyclerview = 0x7f0801cd;

    /**
     * Value: {@value}.
     */
    public static final int picture_imagrview = 0x7f0801ce;

    /**
     * Value: {@value}.
     */
    public static final int picturehide = 0x7f0801cf;

    /**
     * Value: {@value}.
     */
    public static final int pictureprogressBar = 0x7f0801d0;

    /**
     * Value: {@value}.
     */
    public static final int picturescaleseekbar = 0x7f0801d1;

    /**
     * Value: {@value}.
     */
    public static final int progressBardown = 0x7f0801d5;

    /**
     * Value: {@value}.
     */
    public static final int publichide = 0x7f0801d8;

    /**
     * Value: {@value}.
     */
    public static final int publicprogressBar = 0x7f0801d9;

    /**
     * Value: {@value}.
     */
    public static final int publictipbutton = 0x7f0801da;

    /**
     * Value: {@value}.
     */
    public static final int recolor = 0x7f0801dd;

    /**
     * Value: {@value}.
     */
    public static final int save = 0x7f0801e6;

    /**
     * Value: {@value}.
     */
    public static final int screenchoosesetting = 0x7f0801ec;

    /**
     * Value: {@value}.
     */
    public static final int searchMusic = 0x7f0801f2;

    /**
     * Value: {@value}.
     */
    public static final int searchbutton_web = 0x7f0801fd;

    /**
     * Value: {@value}.
     */
    public static final int searchprogressBar = 0x7f0801fe;

    /**
     * Value: {@value}.
     */
    public static final int seekBar = 0x7f0801ff;

    /**
     * Value: {@value}.
     */
    public static final int show = 0x7f080204;

    /**
     * Value: {@value}.
     */
    public static final int showback = 0x7f080208;

    /**
     * Value: {@value}.
     */
    public static final int showdelete = 0x7f080209;

    /**
     * Value: {@value}.
     */
    public static final int showpublic = 0x7f08020a;

    /**
     * Value: {@value}.
     */
    public static final int showtextsetting = 0x7f08020b;

    /**
     * Value: {@value}.
     */
    public static final int sogou = 0x7f080213;

    /**
     * Value: {@value}.
     */
    public static final int speedfour = 0x7f080216;

    /**
     * Value: {@value}.
     */
    public static final int speedone = 0x7f080217;

    /**
     * Value: {@value}.
     */
    public static final int speedthree = 0x7f080218;

    /**
     * Value: {@value}.
     */
    public static final int speedtwo = 0x7f080219;

    /**
     * Value: {@value}.
     */
    public static final int sreachhide = 0x7f080222;

    /**
     * Value: {@value}.
     */
    public static final int sreachnumseekbar = 0x7f080223;

    /**
     * Value: {@value}.
     */
    public static final int startmusicname = 0x7f080229;

    /**
     * Value: {@value}.
     */
    public static final int startvideo = 0x7f08022a;

    /**
     * Value: {@value}.
     */
    public static final int step_four = 0x7f08022d;

    /**
     * Value: {@value}.
     */
    public static final int step_one = 0x7f08022e;

    /**
     * Value: {@value}.
     */
    public static final int step_three = 0x7f08022f;

    /**
     * Value: {@value}.
     */
    public static final int step_two = 0x7f080230;

    /**
     * Value: {@value}.
     */
    public static final int temp = 0x7f080243;

    /**
     * Value: {@value}.
     */
    public static final int temptext2 = 0x7f080244;

    /**
     * Value: {@value}.
     */
    public static final int text = 0x7f080249;

    /**
     * Value: {@value}.
     */
    public static final int textView = 0x7f080250;

    /**
     * Value: {@value}.
     */
    public static final int textchooserecyclerview = 0x7f080254;

    /**
     * Value: {@value}.
     */
    public static final int texthide = 0x7f080255;

    /**
     * Value: {@value}.
     */
    public static final int textprogressBar = 0x7f08025c;

    /**
     * Value: {@value}.
     */
    public static final int textseekBar_B = 0x7f08025d;

    /**
     * Value: {@value}.
     */
    public static final int textseekBar_G = 0x7f08025e;

    /**
     * Value: {@value}.
     */
    public static final int textseekBar_R = 0x7f08025f;

    /**
     * Value: {@value}.
     */
    public static final int textshow = 0x7f080260;

    /**
     * Value: {@value}.
     */
    public static final int textsizeseekBar = 0x7f080261;

    /**
     * Value: {@value}.
     */
    public static final int title = 0x7f080263;

    /**
     * Value: {@value}.
     */
    public static final int toin1 = 0x7f080267;

    /**
     * Value: {@value}.
     */
    public static final int tonewnote = 0x7f080268;

    /**
     * Value: {@value}.
     */
    public static final int top = 0x7f080269;

    /**
     * Value: {@value}.
     */
    public static final int topback = 0x7f08026b;

    /**
     * Value: {@value}.
     */
    public static final int topbutton = 0x7f08026c;

    /**
     * Value: {@value}.
     */
    public static final int txt = 0x7f080276;

    /**
     * Value: {@value}.
     */
    public static final int video = 0x7f08027c;

    /**
     * Value: {@value}.
     */
    public static final int videoStartseekbar = 0x7f08027d;

    /**
     * Value: {@value}.
     */
    public static final int videoStretchButton = 0x7f08027e;

    /**
     * Value: {@value}.
     */
    public static final int videoView = 0x7f08027f;

    /**
     * Value: {@value}.
     */
    public static final int videoadapt = 0x7f080280;

    /**
     * Value: {@value}.
     */
    public static final int videocenter = 0x7f080281;

    /**
     * Value: {@value}.
     */
    public static final int videofillscreen = 0x7f080282;

    /**
     * Value: {@value}.
     */
    public static final int videofourspeed = 0x7f080283;

    /**
     * Value: {@value}.
     */
    public static final int videohide = 0x7f080284;

    /**
     * Value: {@value}.
     */
    public static final int videolist = 0x7f080285;

    /**
     * Value: {@value}.
     */
    public static final int videoname = 0x7f080286;

    /**
     * Value: {@value}.
     */
    public static final int videoonespeed = 0x7f080287;

    /**
     * Value: {@value}.
     */
    public static final int videopicture = 0x7f080288;

    /**
     * Value: {@value}.
     */
    public static final int videoprogressBar = 0x7f080289;

    /**
     * Value: {@value}.
     */
    public static final int videosettings = 0x7f08028a;

    /**
     * Value: {@value}.
     */
    public static final int videosize = 0x7f08028b;

    /**
     * Value: {@value}.
     */
    public static final int videostartmain = 0x7f08028c;

    /**
     * Value: {@value}.
     */
    public static final int videothreespeed = 0x7f08028d;

    /**
     * Value: {@value}.
     */
    public static final int videotime = 0x7f08028e;

    /**
     * Value: {@value}.
     */
    public static final int videotwospeed = 0x7f08028f;

    /**
     * Value: {@value}.
     */
    public static final int view = 0x7f080290;

    /**
     * Value: {@value}.
     */
    public static final int view2 = 0x7f080291;

    /**
     * Value: {@value}.
     */
    public static final int voicePower = 0x7f080298;

    /**
     * Value: {@value}.
     */
    public static final int voicePowerSeekBar = 0x7f080299;

    /**
     * Value: {@value}.
     */
    public static final int voice_seek = 0x7f08029a;

    /**
     * Value: {@value}.
     */
    public static final int voicebarview = 0x7f08029b;

    /**
     * Value: {@value}.
     */
    public static final int watchappshowinfo = 0x7f08029c;

    /**
     * Value: {@value}.
     */
    public static final int watchdownbutton = 0x7f08029d;

    /**
     * Value: {@value}.
     */
    public static final int watchdownname = 0x7f08029e;

    /**
     * Value: {@value}.
     */
    public static final int watchdownnum = 0x7f08029f;

    /**
     * Value: {@value}.
     */
    public static final int watchdowntime = 0x7f0802a0;

    /**
     * Value: {@value}.
     */
    public static final int watchfacestorerecyclerview = 0x7f0802a1;

    /**
     * Value: {@value}.
     */
    public static final int watchfindtextview = 0x7f0802a2;

    /**
     * Value: {@value}.
     */
    public static final int watchhide = 0x7f0802a3;

    /**
     * Value: {@value}.
     */
    public static final int watchiswatchdown = 0x7f0802a4;

    /**
     * Value: {@value}.
     */
    public static final int watchprogressBar = 0x7f0802a5;

    /**
     * Value: {@value}.
     */
    public static final int watchprogressBardown = 0x7f0802a6;

    /**
     * Value: {@value}.
     */
    public static final int web_back = 0x7f0802a7;

    /**
     * Value: {@value}.
     */
    public static final int web_close = 0x7f0802a8;

    /**
     * Value: {@value}.
     */
    public static final int web_to = 0x7f0802a9;

    /**
     * Value: {@value}.
     */
    public static final int webbrowser = 0x7f0802aa;

    /**
     * Value: {@value}.
     */
    public static final int webview = 0x7f0802ab;

    /**
     * Value: {@value}.
     */
    public static final int word = 0x7f0802ae;

    /**
     * Value: {@value}.
     */
    public static final int wordnum = 0x7f0802af;
  }

  public static final class layout {
    // no instantiation
    private layout() {}

    /**
     * Value: {@value}.
     */
    public static final int copy_file_layout = 0x7f0b001c;

    /**
     * Value: {@value}.
     */
    public static final int f__app_down_bar_view = 0x7f0b002d;

    /**
     * Value: {@value}.
     */
    public static final int f__app_down_load_layout = 0x7f0b002e;

    /**
     * Value: {@value}.
     */
    public static final int f__app_has_new_bar_view = 0x7f0b002f;

    /**
     * Value: {@value}.
     */
    public static final int f__app_has_new_layout = 0x7f0b0030;

    /**
     * Value: {@value}.
     */
    public static final int f__app_settings_bar_view = 0x7f0b0031;

    /**
     * Value: {@value}.
     */
    public static final int f__app_settings_layout = 0x7f0b0032;

    /**
     * Value: {@value}.
     */
    public static final int f__app_store_bar_view = 0x7f0b0033;

    /**
     * Value: {@value}.
     */
    public static final int f__app_store_layout = 0x7f0b0034;

    /**
     * Value: {@value}.
     */
    public static final int f__file_apart_choose_bar_view = 0x7f0b0035;

    /**
     * Value: {@value}.
     */
    public static final int f__file_apart_choose_layout = 0x7f0b0036;

    /**
     * Value: {@value}.
     */
    public static final int f__file_copy_bar_view = 0x7f0b0037;

    /**
     * Value: {@value}.
     */
    public static final int f__file_manger_apart_bar_view = 0x7f0b0038;

    /**
     * Value: {@value}.
     */
    public static final int f__file_manger_apart_layout = 0x7f0b0039;

    /**
     * Value: {@value}.
     */
    public static final int f__file_manger_bar_view = 0x7f0b003a;

    /**
     * Value: {@value}.
     */
    public static final int f__file_manger_dir_layout = 0x7f0b003b;

    /**
     * Value: {@value}.
     */
    public static final int f__file_mangerment_mode_choose_bar_view = 0x7f0b003c;

    /**
     * Value: {@value}.
     */
    public static final int f__file_mangerment_mode_choose_layout = 0x7f0b003d;

    /**
     * Value: {@value}.
     */
    public static final int f__file_show_bar_view = 0x7f0b003e;

    /**
     * Value: {@value}.
     */
    public static final int f__first_page_bar_view = 0x7f0b003f;

    /**
     * Value: {@value}.
     */
    public static final int f__first_page_layout = 0x7f0b0040;

    /**
     * Value: {@value}.
     */
    public static final int f__funcation_settings_bar_view = 0x7f0b0041;

    /**
     * Value: {@value}.
     */
    public static final int f__funcation_settings_layout = 0x7f0b0042;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_four_bar_view = 0x7f0b0043;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_four_layout = 0x7f0b0044;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_one_bar_view = 0x7f0b0045;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_one_layout = 0x7f0b0046;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_three_bar_view = 0x7f0b0047;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_three_layout = 0x7f0b0048;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_two_bar_view = 0x7f0b0049;

    /**
     * Value: {@value}.
     */
    public static final int f__get_money_two_layout = 0x7f0b004a;

    /**
     * Value: {@value}.
     */
    public static final int f__launch_plugin = 0x7f0b004b;

    /**
     * Value: {@value}.
     */
    public static final int f__launch_plugin_bar_view = 0x7f0b004c;

    /**
     * Value: {@value}.
     */
    public static final int f__music_choose_bar_view = 0x7f0b004d;

    /**
     * Value: {@value}.
     */
    public static final int f__music_choose_layout = 0x7f0b004e;

    /**
     * Value: {@value}.
     */
    public static final int f__new_note_bar_view = 0x7f0b004f;

    /**
     * Value: {@value}.
     */
    public static final int f__new_note_layout = 0x7f0b0050;

    /**
     * Value: {@value}.
     */
    public static final int f__note_bar_view = 0x7f0b0051;

    /**
     * Value: {@value}.
     */
    public static final int f__note_check_bar_view = 0x7f0b0052;

    /**
     * Value: {@value}.
     */
    public static final int f__note_layout = 0x7f0b0053;

    /**
     * Value: {@value}.
     */
    public static final int f__picture_choose_bar_view = 0x7f0b0054;

    /**
     * Value: {@value}.
     */
    public static final int f__picture_choose_layout = 0x7f0b0055;

    /**
     * Value: {@value}.
     */
    public static final int f__public_bar_view = 0x7f0b0056;

    /**
     * Value: {@value}.
     */
    public static final int f__public_tip_layout = 0x7f0b0057;

    /**
     * Value: {@value}.
     */
    public static final int f__search_music_layout = 0x7f0b0058;

    /**
     * Value: {@value}.
     */
    public static final int f__speed_bar_view = 0x7f0b0059;

    /**
     * Value: {@value}.
     */
    public static final int f__sreach_music_bar_view = 0x7f0b005a;

    /**
     * Value: {@value}.
     */
    public static final int f__start_browser_layout = 0x7f0b005b;

    /**
     * Value: {@value}.
     */
    public static final int f__start_funcations_bar_view = 0x7f0b005c;

    /**
     * Value: {@value}.
     */
    public static final int f__start_music_bar_view = 0x7f0b005d;

    /**
     * Value: {@value}.
     */
    public static final int f__start_music_layout = 0x7f0b005e;

    /**
     * Value: {@value}.
     */
    public static final int f__start_picture_bar_view = 0x7f0b005f;

    /**
     * Value: {@value}.
     */
    public static final int f__start_picture_layout = 0x7f0b0060;

    /**
     * Value: {@value}.
     */
    public static final int f__start_settings_bar_view = 0x7f0b0061;

    /**
     * Value: {@value}.
     */
    public static final int f__start_settings_layout = 0x7f0b0062;

    /**
     * Value: {@value}.
     */
    public static final int f__start_text_bar_view = 0x7f0b0063;

    /**
     * Value: {@value}.
     */
    public static final int f__start_text_layout = 0x7f0b0064;

    /**
     * Value: {@value}.
     */
    public static final int f__start_video_bar_view = 0x7f0b0065;

    /**
     * Value: {@value}.
     */
    public static final int f__start_video_layout = 0x7f0b0066;

    /**
     * Value: {@value}.
     */
    public static final int f__text_choose_bar_view = 0x7f0b0067;

    /**
     * Value: {@value}.
     */
    public static final int f__text_choose_layout = 0x7f0b0068;

    /**
     * Value: {@value}.
     */
    public static final int f__video_choose_bar_view = 0x7f0b0069;

    /**
     * Value: {@value}.
     */
    public static final int f__video_choose_layout = 0x7f0b006a;

    /**
     * Value: {@value}.
     */
    public static final int f__voice_change_bar_view = 0x7f0b006b;

    /**
     * Value: {@value}.
     */
    public static final int f__watch_face_bar_view = 0x7f0b006c;

    /**
     * Value: {@value}.
     */
    public static final int f__watch_face_down_bar_view = 0x7f0b006d;

    /**
     * Value: {@value}.
     */
    public static final int f__watch_face_down_load_layout = 0x7f0b006e;

    /**
     * Value: {@value}.
     */
    public static final int f__watch_face_store_layout = 0x7f0b006f;

    /**
     * Value: {@value}.
     */
    public static final int f__web_browser_bar_view = 0x7f0b0070;

    /**
     * Value: {@value}.
     */
    public static final int f__web_browser_layout = 0x7f0b0071;

    /**
     * Value: {@value}.
     */
    public static final int f__web_music_mode_choose_bar_view = 0x7f0b0072;

    /**
     * Value: {@value}.
     */
    public static final int f__web_music_mode_choose_layout = 0x7f0b0073;

    /**
     * Value: {@value}.
     */
    public static final int first_choose_page_bar_view = 0x7f0b0074;

    /**
     * Value: {@value}.
     */
    public static final int first_choose_page_layout = 0x7f0b0075;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_app_store = 0x7f0b0076;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_filemangerdir = 0x7f0b0077;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_firstpagefunctions = 0x7f0b0078;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_music_choose = 0x7f0b0079;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_music_search_result = 0x7f0b007a;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_note = 0x7f0b007b;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_picture = 0x7f0b007c;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_text = 0x7f0b007d;

    /**
     * Value: {@value}.
     */
    public static final int itemlist_video_choose = 0x7f0b007e;

    /**
     * Value: {@value}.
     */
    public static final int note_check_layout = 0x7f0b00aa;

    /**
     * Value: {@value}.
     */
    public static final int show_file_layout = 0x7f0b00b4;

    /**
     * Value: {@value}.
     */
    public static final int speed_change_layout = 0x7f0b00b5;

    /**
     * Value: {@value}.
     */
    public static final int voice_change_layout = 0x7f0b00c6;

    /**
     * Value: {@value}.
     */
    public static final int y__app_down_bar_view = 0x7f0b00c7;

    /**
     * Value: {@value}.
     */
    public static final int y__app_down_load_layout = 0x7f0b00c8;

    /**
     * Value: {@value}.
     */
    public static final int y__app_has_new_bar_view = 0x7f0b00c9;

    /**
     * Value: {@value}.
     */
    public static final int y__app_has_new_layout = 0x7f0b00ca;

    /**
     * Value: {@value}.
     */
    public static final int y__app_settings_bar_view = 0x7f0b00cb;

    /**
     * Value: {@value}.
     */
    public static final int y__app_store_bar_view = 0x7f0b00cc;

    /**
     * Value: {@value}.
     */
    public static final int y__app_store_layout = 0x7f0b00cd;

    /**
     * Value: {@value}.
     */
    public static final int y__file_apart_choose_bar_view = 0x7f0b00ce;

    /**
     * Value: {@value}.
     */
    public static final int y__file_apart_choose_layout = 0x7f0b00cf;

    /**
     * Value: {@value}.
     */
    public static final int y__file_copy_bar_view = 0x7f0b00d0;

    /**
     * Value: {@value}.
     */
    public static final int y__file_manger_apart_bar_view = 0x7f0b00d1;

    /**
     * Value: {@value}.
     */
    public static final int y__file_manger_apart_layout = 0x7f0b00d2;

    /**
     * Value: {@value}.
     */
    public static final int y__file_manger_bar_view = 0x7f0b00d3;

    /**
     * Value: {@value}.
     */
    public static final int y__file_manger_dir_layout = 0x7f0b00d4;

    /**
     * Value: {@value}.
     */
    public static final int y__file_mangerment_choose_bar_view = 0x7f0b00d5;

    /**
     * Value: {@value}.
     */
    public static final int y__file_mangerment_mode_choose_layout = 0x7f0b00d6;

    /**
     * Value: {@value}.
     */
    public static final int y__file_show_bar_view = 0x7f0b00d7;

    /**
     * Value: {@value}.
     */
    public static final int y__first_page_bar_view = 0x7f0b00d8;

    /**
     * Value: {@value}.
     */
    public static final int y__first_page_layout = 0x7f0b00d9;

    /**
     * Value: {@value}.
     */
    public static final int y__funcation_settings_layout = 0x7f0b00da;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_four_bar_view = 0x7f0b00db;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_four_layout = 0x7f0b00dc;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_one_bar_view = 0x7f0b00dd;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_one_layout = 0x7f0b00de;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_three_bar_view = 0x7f0b00df;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_three_layout = 0x7f0b00e0;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_two_bar_view = 0x7f0b00e1;

    /**
     * Value: {@value}.
     */
    public static final int y__get_money_two_layout = 0x7f0b00e2;

    /**
     * Value: {@value}.
     */
    public static final int y__music_choose_bar_view = 0x7f0b00e3;

    /**
     * Value: {@value}.
     */
    public static final int y__music_choose_layout = 0x7f0b00e4;

    /**
     * Value: {@value}.
     */
    public static final int y__new_note_bar_view = 0x7f0b00e5;

    /**
     * Value: {@value}.
     */
    public static final int y__new_note_layout = 0x7f0b00e6;

    /**
     * Value: {@value}.
     */
    public static final int y__note_bar_view = 0x7f0b00e7;

    /**
     * Value: {@value}.
     */
    public static final int y__note_check_bar_view = 0x7f0b00e8;

    /**
     * Value: {@value}.
     */
    public static final int y__note_layout = 0x7f0b00e9;

    /**
     * Value: {@value}.
     */
    public static final int y__picture_choose_bar_view = 0x7f0b00ea;

    /**
     * Value: {@value}.
     */
    public static final int y__picture_choose_layout = 0x7f0b00eb;

    /**
     * Value: {@value}.
     */
    public static final int y__public_bar_view = 0x7f0b00ec;

    /**
     * Value: {@value}.
     */
    public static final int y__public_tip_layout = 0x7f0b00ed;

    /**
     * Value: {@value}.
     */
    public static final int y__search_music_layout = 0x7f0b00ee;

    /**
     * Value: {@value}.
     */
    public static final int y__speed_bar_view = 0x7f0b00ef;

    /**
     * Value: {@value}.
     */
    public static final int y__sreach_music_bar_view = 0x7f0b00f0;

    /**
     * Value: {@value}.
     */
    public static final int y__start_funcations_bar_view = 0x7f0b00f1;

    /**
     * Value: {@value}.
     */
    public static final int y__start_music_bar_view = 0x7f0b00f2;

    /**
     * Value: {@value}.
     */
    public static final int y__start_music_layout = 0x7f0b00f3;

    /**
     * Value: {@value}.
     */
    public static final int y__start_picture_bar_view = 0x7f0b00f4;

    /**
     * Value: {@value}.
     */
    public static final int y__start_picture_layout = 0x7f0b00f5;

    /**
     * Value: {@value}.
     */
    public static final int y__start_settings_bar_view = 0x7f0b00f6;

    /**
     * Value: {@value}.
     */
    public static final int y__start_settings_layout = 0x7f0b00f7;

    /**
     * Value: {@value}.
     */
    public static final int y__start_text_bar_view = 0x7f0b00f8;

    /**
     * Value: {@value}.
     */
    public static final int y__start_text_layout = 0x7f0b00f9;

    /**
     * Value: {@value}.
     */
    public static final int y__start_video_bar_view = 0x7f0b00fa;

    /**
     * Value: {@value}.
     */
    public static final int y__text_choose_bar_view = 0x7f0b00fb;

    /**
     * Value: {@value}.
     */
    public static final int y__text_choose_layout = 0x7f0b00fc;

    /**
     * Value: {@value}.
     */
    public static final int y__video_choose_bar_view = 0x7f0b00fd;

    /**
     * Value: {@value}.
     */
    public static final int y__video_choose_layout = 0x7f0b00fe;

    /**
     * Value: {@value}.
     */
    public static final int y__voice_change_bar_view = 0x7f0b00ff;

    /**
     * Value: {@value}.
     */
    public static final int y__watch_face_bar_view = 0x7f0b0100;

    /**
     * Value: {@value}.
     */
    public static final int y__watch_face_down_bar_view = 0x7f0b0101;

    /**
     * Value: {@value}.
     */
    public static final int y__watch_face_down_load_layout = 0x7f0b0102;

    /**
     * Value: {@value}.
     */
    public static final int y__watch_face_store_layout = 0x7f0b0103;

    /**
     * Value: {@value}.
     */
    public static final int y__web_music_mode_choose_bar_view = 0x7f0b0104;

    /**
     * Value: {@value}.
     */
    public static final int y__web_music_mode_choose_layout = 0x7f0b0105;
  }

  public static final class mipmap {
    // no instantiation
    private mipmap() {}

    /**
     * Value: {@value}.
     */
    public static final int ic_launcher = 0x7f0c0000;

    /**
     * Value: {@value}.
     */
    public static final int ic_launcher_round = 0x7f0c0001;
  }

  public static final class string {
    // no instantiation
    private string() {}

    /**
     * Value: {@value}.
     */
    public static final int AppHasNew = 0x7f0e0000;

    /**
     * Value: {@value}.
     */
    public static final int apartapk = 0x7f0e001c;

    /**
     * Value: {@value}.
     */
    public static final int apartmusic = 0x7f0e001d;

    /**
     * Value: {@value}.
     */
    public static final int apartpicture = 0x7f0e001e;

    /**
     * Value: {@value}.
     */
    public static final int aparttxt = 0x7f0e001f;

    /**
     * Value: {@value}.
     */
    public static final int apartvideo = 0x7f0e0020;

    /**
     * Value: {@value}.
     */
    public static final int app_info_tips = 0x7f0e0021;

    /**
     * Value: {@value}.
     */
    public static final int app_name = 0x7f0e0022;

    /**
     * Value: {@value}.
     */
    public static final int appinfo = 0x7f0e0024;

    /**
     * Value: {@value}.
     */
    public static final int apploading = 0x7f0e0025;

    /**
     * Value: {@value}.
     */
    public static final int appsettingsbuttontiptext = 0x7f0e0026;

    /**
     * Value: {@value}.
     */
    public static final int appsettingtext = 0x7f0e0027;

    /**
     * Value: {@value}.
     */
    public static final int appstorebarview = 0x7f0e0028;

    /**
     * Value: {@value}.
     */
    public static final int backgroundrgb = 0x7f0e0029;

    /**
     * Value: {@value}.
     */
    public static final int baidu = 0x7f0e002a;

    /**
     * Value: {@value}.
     */
    public static final int bing = 0x7f0e002b;

    /**
     * Value: {@value}.
     */
    public static final int black = 0x7f0e002c;

    /**
     * Value: {@value}.
     */
    public static final int body = 0x7f0e002d;

    /**
     * Value: {@value}.
     */
    public static final int browsertextsetting = 0x7f0e0030;

    /**
     * Value: {@value}.
     */
    public static final int care_tips = 0x7f0e0031;

    /**
     * Value: {@value}.
     */
    public static final int change = 0x7f0e0032;

    /**
     * Value: {@value}.
     */
    public static final int checkbar = 0x7f0e0036;

    /**
     * Value: {@value}.
     */
    public static final int delete = 0x7f0e0039;

    /**
     * Value: {@value}.
     */
    public static final int developmentuploadapps = 0x7f0e003a;

    /**
     * Value: {@value}.
     */
    public static final int download = 0x7f0e003b;

    /**
     * Value: {@value}.
     */
    public static final int downnews = 0x7f0e003c;

    /**
     * Value: {@value}.
     */
    public static final int end_back = 0x7f0e003d;

    /**
     * Value: {@value}.
     */
    public static final int fileapartbartext = 0x7f0e0042;

    /**
     * Value: {@value}.
     */
    public static final int filecopyback = 0x7f0e0043;

    /**
     * Value: {@value}.
     */
    public static final int filecopybartext = 0x7f0e0044;

    /**
     * Value: {@value}.
     */
    public static final int filecopycopy = 0x7f0e0045;

    /**
     * Value: {@value}.
     */
    public static final int filecopydelete = 0x7f0e0046;

    /**
     * Value: {@value}.
     */
    public static final int filecopypaste = 0x7f0e0047;

    /**
     * Value: {@value}.
     */
    public static final int filemangerapartbartext = 0x7f0e0048;

    /**
     * Value: {@value}.
     */
    public static final int filemangerdirbartext = 0x7f0e0049;

    /**
     * Value: {@value}.
     */
    public static final int filemangermentmodechooseapartbuttontext = 0x7f0e004a;

    /**
     * Value: {@value}.
     */
    public static final int filemangermentmodechoosebartext = 0x7f0e004b;

    /**
     * Value: {@value}.
     */
    public static final int filemangermentmodechoosedirbuttontext = 0x7f0e004c;

    /**
     * Value: {@value}.
     */
    public static final int fileshowback = 0x7f0e004d;

    /**
     * Value: {@value}.
     */
    public static final int fileshowbartext = 0x7f0e004e;

    /**
     * Value: {@value}.
     */
    public static final int fileshowdelete = 0x7f0e004f;

    /**
     * Value: {@value}.
     */
    public static final int fileshowshow = 0x7f0e0050;

    /**
     * Value: {@value}.
     */
    public static final int find28 = 0x7f0e0051;

    /**
     * Value: {@value}.
     */
    public static final int find31 = 0x7f0e0052;

    /**
     * Value: {@value}.
     */
    public static final int firstchoosebarviewtext = 0x7f0e0053;

    /**
     * Value: {@value}.
     */
    public static final int firstchoosecir = 0x7f0e0054;

    /**
     * Value: {@value}.
     */
    public static final int firstchoosesqu = 0x7f0e0055;

    /**
     * Value: {@value}.
     */
    public static final int firstchoosetiptext = 0x7f0e0056;

    /**
     * Value: {@value}.
     */
    public static final int firstpagebartext = 0x7f0e0057;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem0 = 0x7f0e0058;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem1 = 0x7f0e0059;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem10 = 0x7f0e005a;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem2 = 0x7f0e005b;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem3 = 0x7f0e005c;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem4 = 0x7f0e005d;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem5 = 0x7f0e005e;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem6 = 0x7f0e005f;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem7 = 0x7f0e0060;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem8 = 0x7f0e0061;

    /**
     * Value: {@value}.
     */
    public static final int firstpageitem9 = 0x7f0e0062;

    /**
     * Value: {@value}.
     */
    public static final int funcationsettingsbuttontiptext = 0x7f0e0063;

    /**
     * Value: {@value}.
     */
    public static final int getmoney = 0x7f0e0064;

    /**
     * Value: {@value}.
     */
    public static final int getmoney_two = 0x7f0e0065;

    /**
     * Value: {@value}.
     */
    public static final int getpeople = 0x7f0e0066;

    /**
     * Value: {@value}.
     */
    public static final int google = 0x7f0e0067;

    /**
     * Value: {@value}.
     */
    public static final int green = 0x7f0e0068;

    /**
     * Value: {@value}.
     */
    public static final int greys = 0x7f0e0069;

    /**
     * Value: {@value}.
     */
    public static final int hidetext = 0x7f0e006b;

    /**
     * Value: {@value}.
     */
    public static final int history = 0x7f0e006c;

    /**
     * Value: {@value}.
     */
    public static final int ieme_next = 0x7f0e006e;

    /**
     * Value: {@value}.
     */
    public static final int iemetipstext = 0x7f0e006f;

    /**
     * Value: {@value}.
     */
    public static final int iemetop = 0x7f0e0070;

    /**
     * Value: {@value}.
     */
    public static final int lightPower = 0x7f0e0072;

    /**
     * Value: {@value}.
     */
    public static final int loadings = 0x7f0e0073;

    /**
     * Value: {@value}.
     */
    public static final int loopvideo = 0x7f0e0074;

    /**
     * Value: {@value}.
     */
    public static final int musicbackground = 0x7f0e00ac;

    /**
     * Value: {@value}.
     */
    public static final int musicchoosebar = 0x7f0e00ad;

    /**
     * Value: {@value}.
     */
    public static final int musicloop = 0x7f0e00ae;

    /**
     * Value: {@value}.
     */
    public static final int musicsearchtips = 0x7f0e00af;

    /**
     * Value: {@value}.
     */
    public static final int newnotebarview = 0x7f0e00b0;

    /**
     * Value: {@value}.
     */
    public static final int next = 0x7f0e00b1;

    /**
     * Value: {@value}.
     */
    public static final int nextline = 0x7f0e00b2;

    /**
     * Value: {@value}.
     */
    public static final int ninemode = 0x7f0e00b3;

    /**
     * Value: {@value}.
     */
    public static final int nonenum = 0x7f0e00b4;

    /**
     * Value: {@value}.
     */
    public static final int nonesize = 0x7f0e00b5;

    /**
     * Value: {@value}.
     */
    public static final int notebarview = 0x7f0e00b6;

    /**
     * Value: {@value}.
     */
    public static final int ok = 0x7f0e00b7;

    /**
     * Value: {@value}.
     */
    public static final int one__tip = 0x7f0e00b8;

    /**
     * Value: {@value}.
     */
    public static final int one_tips = 0x7f0e00b9;

    /**
     * Value: {@value}.
     */
    public static final int onemode = 0x7f0e00ba;

    /**
     * Value: {@value}.
     */
    public static final int onlyvoice = 0x7f0e00bb;

    /**
     * Value: {@value}.
     */
    public static final int onsave = 0x7f0e00bc;

    /**
     * Value: {@value}.
     */
    public static final int onweb = 0x7f0e00bd;

    /**
     * Value: {@value}.
     */
    public static final int owwatchface = 0x7f0e00be;

    /**
     * Value: {@value}.
     */
    public static final int pay = 0x7f0e00c4;

    /**
     * Value: {@value}.
     */
    public static final int payoff = 0x7f0e00c5;

    /**
     * Value: {@value}.
     */
    public static final int paytext = 0x7f0e00c6;

    /**
     * Value: {@value}.
     */
    public static final int pcmode = 0x7f0e00c7;

    /**
     * Value: {@value}.
     */
    public static final int pictureChoose = 0x7f0e00c8;

    /**
     * Value: {@value}.
     */
    public static final int picture_show = 0x7f0e00c9;

    /**
     * Value: {@value}.
     */
    public static final int pictureloadmode = 0x7f0e00ca;

    /**
     * Value: {@value}.
     */
    public static final int picturetips = 0x7f0e00cb;

    /**
     * Value: {@value}.
     */
    public static final int pink = 0x7f0e00cc;

    /**
     * Value: {@value}.
     */
    public static final int plugin_adb = 0x7f0e00cd;

    /**
     * Value: {@value}.
     */
    public static final int plugindownload = 0x7f0e00ce;

    /**
     * Value: {@value}.
     */
    public static final int plugininstall = 0x7f0e00cf;

    /**
     * Value: {@value}.
     */
    public static final int plugintips = 0x7f0e00d0;

    /**
     * Value: {@value}.
     */
    public static final int publicbar = 0x7f0e00d1;

    /**
     * Value: {@value}.
     */
    public static final int publicloading = 0x7f0e00d2;

    /**
     * Value: {@value}.
     */
    public static final int pulicetip = 0x7f0e00d3;

    /**
     * Value: {@value}.
     */
    public static final int readtext = 0x7f0e00d4;

    /**
     * Value: {@value}.
     */
    public static final int save = 0x7f0e00d5;

    /**
     * Value: {@value}.
     */
    public static final int saveieme = 0x7f0e00d6;

    /**
     * Value: {@value}.
     */
    public static final int savemusicsettingitem = 0x7f0e00d7;

    /**
     * Value: {@value}.
     */
    public static final int savepictures = 0x7f0e00d8;

    /**
     * Value: {@value}.
     */
    public static final int screenchoose = 0x7f0e00d9;

    /**
     * Value: {@value}.
     */
    public static final int searchengine = 0x7f0e00db;

    /**
     * Value: {@value}.
     */
    public static final int searchhinttip = 0x7f0e00dc;

    /**
     * Value: {@value}.
     */
    public static final int searchmusic = 0x7f0e00dd;

    /**
     * Value: {@value}.
     */
    public static final int searchnum = 0x7f0e00de;

    /**
     * Value: {@value}.
     */
    public static final int searchtext = 0x7f0e00df;

    /**
     * Value: {@value}.
     */
    public static final int searchtoweb = 0x7f0e00e0;

    /**
     * Value: {@value}.
     */
    public static final int showtexttips = 0x7f0e00e1;

    /**
     * Value: {@value}.
     */
    public static final int sougo = 0x7f0e00e2;

    /**
     * Value: {@value}.
     */
    public static final int speedbarview = 0x7f0e00e3;

    /**
     * Value: {@value}.
     */
    public static final int speedfour = 0x7f0e00e4;

    /**
     * Value: {@value}.
     */
    public static final int speedone = 0x7f0e00e5;

    /**
     * Value: {@value}.
     */
    public static final int speedthree = 0x7f0e00e6;

    /**
     * Value: {@value}.
     */
    public static final int speedtip = 0x7f0e00e7;

    /**
     * Value: {@value}.
     */
    public static final int speedtwo = 0x7f0e00e8;

    /**
     * Value: {@value}.
     */
    public static final int startbarview = 0x7f0e00e9;

    /**
     * Value: {@value}.
     */
    public static final int startfuncationsettingstoolsbatviewtiptext = 0x7f0e00ea;

    /**
     * Value: {@value}.
     */
    public static final int startsettings = 0x7f0e00eb;

    /**
     * Value: {@value}.
     */
    public static final int step_four_tip = 0x7f0e00ed;

    /**
     * Value: {@value}.
     */
    public static final int step_two_tip = 0x7f0e00ee;

    /**
     * Value: {@value}.
     */
    public static final int textchoose_barviewtips = 0x7f0e00ef;

    /**
     * Value: {@value}.
     */
    public static final int textinfile = 0x7f0e00f0;

    /**
     * Value: {@value}.
     */
    public static final int textrgb = 0x7f0e00f1;

    /**
     * Value: {@value}.
     */
    public static final int textsize = 0x7f0e00f2;

    /**
     * Value: {@value}.
     */
    public static final int tips = 0x7f0e00f3;

    /**
     * Value: {@value}.
     */
    public static final int title = 0x7f0e00f4;

    /**
     * Value: {@value}.
     */
    public static final int versionup = 0x7f0e00f5;

    /**
     * Value: {@value}.
     */
    public static final int videoadapt = 0x7f0e00f6;

    /**
     * Value: {@value}.
     */
    public static final int videochoosebar = 0x7f0e00f7;

    /**
     * Value: {@value}.
     */
    public static final int videofillscreen = 0x7f0e00f8;

    /**
     * Value: {@value}.
     */
    public static final int videospeed = 0x7f0e00f9;

    /**
     * Value: {@value}.
     */
    public static final int videotolong = 0x7f0e00fa;

    /**
     * Value: {@value}.
     */
    public static final int videotopsetting = 0x7f0e00fb;

    /**
     * Value: {@value}.
     */
    public static final int voicePower = 0x7f0e00fc;

    /**
     * Value: {@value}.
     */
    public static final int voicebarview = 0x7f0e00fd;

    /**
     * Value: {@value}.
     */
    public static final int wangzhi = 0x7f0e00fe;

    /**
     * Value: {@value}.
     */
    public static final int watchfaceinfo = 0x7f0e00ff;

    /**
     * Value: {@value}.
     */
    public static final int watchfaceinfos = 0x7f0e0100;

    /**
     * Value: {@value}.
     */
    public static final int watchfacestoretip = 0x7f0e0101;

    /**
     * Value: {@value}.
     */
    public static final int webmusicmodechoosebarview = 0x7f0e0102;

    /**
     * Value: {@value}.
     */
    public static final int webmusictiptext = 0x7f0e0103;

    /**
     * Value: {@value}.
     */
    public static final int webshowlook = 0x7f0e0104;
  }

  public static final class style {
    // no instantiation
    private style() {}

    /**
     * Value: {@value}.
     */
    public static final int Theme_腕上工具箱 = 0x7f0f01d2;
  }

  public static final class xml {
    // no instantiation
    private xml() {}

    /**
     * Value: {@value}.
     */
    public static final int backup_rules = 0x7f110000;

    /**
     * Value: {@value}.
     */
    public static final int data_extraction_rules = 0x7f110001;

    /**
     * Value: {@value}.
     */
    public static final int network = 0x7f110002;
  }
}
