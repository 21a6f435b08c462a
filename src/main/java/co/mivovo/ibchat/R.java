package co.mivovo.ibchat;

public final class R {

    public static final class string {
        public static final int app_name = 2131165235;
        public static final int something_went_wrong_try_again = 2131165262;
    }
}
