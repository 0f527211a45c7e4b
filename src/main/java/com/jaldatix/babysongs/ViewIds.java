/*
 * Gathers view and resource identifiers as public int constants so other code can refer to them
 * through one class. Most fields hold literal values, which Java treats as compile-time constants
 * and copies into each class that reads them. Fourteen are blank finals that get their values from
 * R.id only when this class is initialized, in the static block at the end. Reading one of those
 * fields triggers that initialization first, so callers see the assigned value rather than a
 * default. The constructor does nothing, since every member is static.
 */
package com.jaldatix.babysongs;

public final class ViewIds
{
    /**
     * A literal like this one is a compile-time constant: other classes get the number copied in
     * when they are compiled, so changing it here has no effect on them until they are recompiled
     * too. It can also serve as a switch case label, which the blank finals further down cannot.
     */
    public static final int action0=2131230726;

    public static final int action_bar=2131230727;

    public static final int action_bar_activity_content=2131230728;

    public static final int action_bar_container=2131230729;

    public static final int action_bar_root=2131230730;

    public static final int action_bar_spinner=2131230731;

    public static final int action_bar_subtitle=2131230732;

    public static final int action_bar_title=2131230733;

    public static final int action_container=2131230734;

    public static final int action_context_bar=2131230735;

    public static final int action_divider=2131230736;

    public static final int action_image=2131230737;

    public static final int action_menu_divider=2131230738;

    public static final int action_menu_presenter=2131230739;

    public static final int action_mode_bar=2131230740;

    public static final int action_mode_bar_stub=2131230741;

    public static final int action_mode_close_button=2131230742;

    public static final int action_text=2131230743;

    public static final int actions=2131230744;

    public static final int activity_chooser_view_content=2131230745;

    public static final int adView=2131230746;

    public static final int add=2131230747;

    public static final int adjust_height=2131230748;

    public static final int adjust_width=2131230749;

    /**
     * From action0 down to wrap_content the fields are declared in ascending numeric order, which
     * helps when adding one in the right place. The run has gaps: for example 2131230750, between
     * adjust_width at 2131230749 and alertTitle at 2131230751, belongs to no field in this class.
     */
    public static final int alertTitle=2131230751;

    public static final int all=2131230752;

    public static final int always=2131230753;

    public static final int appName=2131230754;

    public static final int async=2131230755;

    public static final int auto=2131230756;

    public static final int barrier=2131230757;

    public static final int beginning=2131230758;

    public static final int blocking=2131230759;

    public static final int bottom=2131230760;

    public static final int buttonContainer=2131230763;

    public static final int buttonPanel=2131230764;

    public static final int cancel_action=2131230765;

    public static final int center=2131230766;

    public static final int center_horizontal=2131230767;

    public static final int center_vertical=2131230768;

    public static final int chains=2131230769;

    public static final int checkbox=2131230770;

    public static final int chronometer=2131230771;

    public static final int clip_horizontal=2131230772;

    public static final int clip_vertical=2131230773;

    public static final int collapseActionView=2131230775;

    public static final int container=2131230776;

    public static final int contentPanel=2131230777;

    public static final int controlLayout=2131230778;

    public static final int custom=2131230779;

    public static final int customPanel=2131230780;

    public static final int dark=2131230781;

    public static final int decor_content_parent=2131230782;

    public static final int default_activity_button=2131230783;

    public static final int description=2131230784;

    public static final int dimensions=2131230785;

    public static final int direct=2131230786;

    public static final int disableHome=2131230787;

    public static final int edit_query=2131230788;

    public static final int end=2131230789;

    public static final int end_padder=2131230790;

    public static final int expand_activities_button=2131230791;

    public static final int expanded_menu=2131230792;

    public static final int fifteenMinutes=2131230793;

    public static final int fill=2131230794;

    public static final int fill_horizontal=2131230795;

    public static final int fill_vertical=2131230796;

    public static final int fiveMinutes=2131230797;

    public static final int forever=2131230798;

    /**
     * SingleFragmentActivity adds its fragment with R.id.fragment_container directly, so its
     * container lookup does not read this field.
     */
    public static final int fragment_container=2131230799;

    public static final int gone=2131230800;

    public static final int grid=2131230801;

    public static final int gridView2=2131230802;

    public static final int home=2131230803;

    public static final int homeAsUp=2131230804;

    public static final int icon=2131230805;

    public static final int icon_group=2131230806;

    public static final int icon_only=2131230807;

    public static final int ifRoom=2131230808;

    public static final int image=2131230809;

    public static final int imageView=2131230810;

    public static final int imageView2=2131230811;

    public static final int imageView3=2131230812;

    public static final int imageView4=2131230813;

    public static final int info=2131230815;

    public static final int invisible=2131230816;

    public static final int italic=2131230817;

    public static final int item_touch_helper_previous_elevation=2131230818;

    public static final int left=2131230819;

    public static final int light=2131230820;

    public static final int line1=2131230821;

    public static final int line3=2131230822;

    public static final int listMode=2131230823;

    public static final int list_item=2131230824;

    public static final int media_actions=2131230825;

    public static final int message=2131230826;

    public static final int middle=2131230827;

    public static final int multiply=2131230828;

    public static final int negative=2131230829;

    public static final int neutral=2131230830;

    public static final int never=2131230831;

    public static final int none=2131230832;

    public static final int normal=2131230833;

    public static final int notification_background=2131230834;

    public static final int notification_main_column=2131230835;

    public static final int notification_main_column_container=2131230836;

    public static final int oneHour=2131230837;

    public static final int packed=2131230838;

    public static final int parent=2131230839;

    public static final int parentPanel=2131230840;

    public static final int percent=2131230841;

    public static final int positive=2131230843;

    public static final int progress_circular=2131230844;

    public static final int progress_horizontal=2131230845;

    public static final int radio=2131230846;

    public static final int right=2131230847;

    public static final int right_icon=2131230848;

    public static final int right_side=2131230849;

    public static final int screen=2131230850;

    public static final int scrollIndicatorDown=2131230851;

    public static final int scrollIndicatorUp=2131230852;

    public static final int search_badge=2131230854;

    public static final int search_bar=2131230855;

    public static final int search_button=2131230856;

    public static final int search_close_btn=2131230857;

    public static final int search_edit_frame=2131230858;

    public static final int search_go_btn=2131230859;

    public static final int search_mag_icon=2131230860;

    public static final int search_plate=2131230861;

    public static final int search_src_text=2131230862;

    public static final int search_voice_btn=2131230863;

    public static final int select_dialog_listview=2131230865;

    public static final int sendEmail=2131230866;

    public static final int sendReview=2131230867;

    public static final int shortcut=2131230869;

    public static final int showCustom=2131230870;

    public static final int showHome=2131230871;

    public static final int showTitle=2131230872;

    public static final int spacer=2131230873;

    public static final int split_action_bar=2131230874;

    public static final int spread=2131230875;

    public static final int spread_inside=2131230876;

    public static final int src_atop=2131230877;

    public static final int src_in=2131230878;

    public static final int src_over=2131230879;

    public static final int standard=2131230880;

    public static final int start=2131230881;

    public static final int status_bar_latest_event_content=2131230882;

    public static final int submenuarrow=2131230883;

    public static final int submit_area=2131230884;

    public static final int tabMode=2131230885;

    public static final int tag_transition_group=2131230886;

    public static final int text=2131230887;

    public static final int text2=2131230888;

    public static final int textSpacerNoButtons=2131230889;

    public static final int textSpacerNoTitle=2131230890;

    public static final int textView=2131230891;

    public static final int textView2=2131230892;

    public static final int textView3=2131230893;

    public static final int textView4=2131230894;

    public static final int textView5=2131230895;

    public static final int thirtyMinutes=2131230896;

    public static final int time=2131230897;

    public static final int title=2131230899;

    public static final int titleDividerNoCustom=2131230900;

    public static final int title_template=2131230901;

    public static final int top=2131230902;

    public static final int topPanel=2131230903;

    public static final int uniform=2131230906;

    public static final int up=2131230907;

    public static final int useLogo=2131230909;

    public static final int wide=2131230911;

    public static final int withText=2131230912;

    public static final int wrap=2131230913;

    /**
     * Last literal of the ascending run; the six constants below sit numerically before action0
     * even though they are declared after this one.
     */
    public static final int wrap_content=2131230914;

    /**
     * These six are not declared in numeric order: by value they run ALT, CTRL, FUNCTION, META,
     * SHIFT, SYM, from 2131230720 to 2131230725, one apart, ending just below action0 at
     * 2131230726.
     */
    public static final int ALT =2131230720;
    public static final int CTRL =2131230721;
    public static final int SHIFT =2131230724;
    public static final int META =2131230723;
    public static final int FUNCTION =2131230722;
    public static final int SYM =2131230725;

    /**
     * A blank final: Java requires it to be assigned exactly once before class initialization
     * finishes, which the static block below does. Removing its assignment there, or assigning it
     * twice, is a compile error.
     */
    public static final int btnCancel;

    public static final int btnSave;

    public static final int close;

    public static final int includeControlLayout;

    public static final int playToggle;

    public static final int scrollView;

    public static final int seekBar;

    public static final int settings;

    public static final int timer;

    /**
     * txtStatus keeps a literal value in the middle of the blank finals, so unlike its neighbours
     * it is not read from R.id and does not follow a change to that class.
     */
    public static final int txtStatus=2131230904;

    public static final int txtTimer;

    public static final int upgrade;

    public static final int wave;

    public static final int wrapperLayout;

    /**
     * The last blank final; like the others here it gets its value only in the static block.
     */
    public static final int airplane;


    /**
     * Public and empty; every member is static, so an instance carries no state.
     */
    public ViewIds(){

    }

    static {
        // Runs once, when ViewIds is first initialized. Each line copies the matching R.id field.
        // Because these fields are not compile-time constants, a caller reads them at run time and
        // so sees the values of the R class packaged with the app, not a number fixed into the
        // caller when it was compiled.
        btnCancel =R.id.btnCancel;
        btnSave =R.id.btnSave;
        close =R.id.close;
        includeControlLayout =R.id.includeControlLayout;
        playToggle =R.id.playToggle;
        scrollView =R.id.scrollView;
        seekBar =R.id.seekBar;
        settings =R.id.settings;
        timer =R.id.timer;
        txtTimer =R.id.txtTimer;
        upgrade =R.id.upgrade;
        wave =R.id.wave;
        wrapperLayout =R.id.wrapperLayout;
        // The last assignment; the block assigns all fourteen blank finals declared above, each
        // once.
        airplane =R.id.airplane;
    }
}
