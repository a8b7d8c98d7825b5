package com.selvolio.footballassistant;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_launcher_background = 2131099654;

        public static int ic_launcher_foreground = 2131099655;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131361792;

        public static int ic_launcher_round = 2131361793;
    }

    public static final class string {
        private string() {
        }

        public static int add_competition_title = 2131427328;

        public static int add_item_title = 2131427329;

        public static int add_match_button_description = 2131427330;

        public static int add_team_title = 2131427331;

        public static int already_have_account = 2131427332;

        public static int app_name = 2131427336;

        public static int back_button_desc = 2131427337;

        public static int back_button_description = 2131427338;

        public static int cancel = 2131427346;

        public static int choose_team_color = 2131427347;

        public static int competition_name_label = 2131427350;

        public static int competitions_title = 2131427351;

        public static int confirm_password_label = 2131427352;

        public static int email_label = 2131427356;

        public static int error_add_competitions = 2131427357;

        public static int error_add_item = 2131427358;

        public static int error_add_team = 2131427359;

        public static int error_load_competitions = 2131427360;

        public static int error_load_items = 2131427361;

        public static int error_load_teams = 2131427362;

        public static int error_passwords_do_not_match = 2131427363;

        public static int home_error = 2131427364;

        public static int home_title = 2131427365;

        public static int item_name_label = 2131427368;

        public static int items_title = 2131427369;

        public static int login_action = 2131427370;

        public static int login_failed = 2131427371;

        public static int login_label = 2131427372;

        public static int matches_title = 2131427439;

        public static int navigate_to_register = 2131427440;

        public static int no_competitions_found = 2131427442;

        public static int no_items_found = 2131427443;

        public static int no_teams_found = 2131427444;

        public static int ok = 2131427446;

        public static int password_label = 2131427447;

        public static int register_button = 2131427450;

        public static int register_header = 2131427451;

        public static int registration_failed = 2131427452;

        public static int registration_success_message = 2131427453;

        public static int registration_success_title = 2131427454;

        public static int restore_session_error = 2131427455;

        public static int retry = 2131427456;

        public static int team_address_label = 2131427465;

        public static int team_color_label = 2131427466;

        public static int team_competition_label = 2131427467;

        public static int team_name_label = 2131427468;

        public static int teams_title = 2131427469;

        public static int update_available_title = 2131427473;

        public static int update_download = 2131427474;

        public static int update_downloading = 2131427475;

        public static int update_error_download = 2131427476;

        public static int update_error_installation = 2131427477;

        public static int update_error_network = 2131427478;

        public static int update_error_title = 2131427479;

        public static int update_error_verification = 2131427480;

        public static int update_install = 2131427481;

        public static int update_later = 2131427482;

        public static int update_progress = 2131427483;

        public static int update_required_title = 2131427484;

        public static int update_size_mb = 2131427485;

        public static int update_up_to_date_message = 2131427486;

        public static int update_up_to_date_title = 2131427487;

        public static int update_verifying = 2131427488;

        public static int update_version = 2131427489;

        public static int welcome = 2131427490;
    }

    public static final class color {
        private color() {
        }

        public static int black = 2130968578;

        public static int white = 2130968585;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_FootballAssistant = 2131492873;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2131623936;

        public static int data_extraction_rules = 2131623937;

        public static int update_file_paths = 2131623938;
    }
}
