/*
 * Connects layout resources to their data-binding classes, and binding-variable ids to their
 * names. getLayoutId turns a root view's tag string such as "layout/lottery_ball_0" into a layout
 * resource id. getDataBinder switches on such an id and passes the view and DataBindingComponent
 * to the matching class's static bind method. convertBrIdToString reads a name from a static array
 * in the nested InnerBrLookup holder, which is filled once when that class initializes. The two
 * switches are separate tables, so an id returned by getLayoutId only yields a binding if
 * getDataBinder also has a case for it. Each lookup answers an unknown key with null or 0 rather
 * than throwing.
 */
package android.databinding;

import android.view.View;

import com.app.vipc.databinding.CircleMatchSummaryBinding;
import com.app.vipc.databinding.ImageviewCirclePostBinding;
import com.app.vipc.databinding.Item3dZ3Z6Binding;
import com.app.vipc.databinding.Item3dZxShBinding;
import com.app.vipc.databinding.ItemChartDigitBinding;
import com.app.vipc.databinding.ItemCommentPageListviewBinding;
import com.app.vipc.databinding.ItemGamesBinding;
import com.app.vipc.databinding.CirclePostJclqRowBinding;
import com.app.vipc.databinding.CirclePostJczqRowBinding;
import com.app.vipc.databinding.LotteryResultBinding;
import com.app.vipc.databinding.BbHistoryFutureBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryPkBinding;
import com.app.vipc.databinding.BbLivePlayerStatBinding;
import com.app.vipc.databinding.MyAttentionBinding;
import com.app.vipc.databinding.MyFansBinding;
import com.app.vipc.databinding.ItemNewChartBinding;
import com.app.vipc.databinding.ItemNewChartDigitBinding;
import com.app.vipc.databinding.ItemNewChartSportBinding;
import com.app.vipc.databinding.ItemNewRankChartBinding;
import com.app.vipc.databinding.ItemNewRankUnitBinding;
import com.app.vipc.databinding.RecommendAttentionBinding;
import com.app.vipc.databinding.ItemSendSsqNumbersBinding;
import com.app.vipc.databinding.ItemRecommendJcMatchBinding;
import com.app.vipc.databinding.WebsiteItemBinding;
import com.app.vipc.databinding.AdvertTextBinding;
import com.app.vipc.databinding.CircleMatchRecBinding;
import com.app.vipc.databinding.CirclePostImagesBinding;
import com.app.vipc.databinding.LayoutLeftVsRightBinding;
import com.app.vipc.databinding.LayoutLeftVsRightPartBinding;
import com.app.vipc.databinding.MainTabHeaderBinding;
import com.app.vipc.databinding.NewPlanTitleBinding;
import com.app.vipc.databinding.SearchHistoryItemBinding;
import com.app.vipc.databinding.SearchHotItemBinding;
import com.app.vipc.databinding.TopPredictionsBinding;
import com.app.vipc.databinding.TopPredictionsContentBinding;
import com.app.vipc.databinding.TopPredictionsDigitBinding;
import com.app.vipc.databinding.TopPredictionsDigitContentBinding;
import com.app.vipc.databinding.Lottery3dBallBinding;
import com.app.vipc.databinding.Lottery3dBallZxBinding;
import com.app.vipc.databinding.LotteryBallBinding;
import com.app.vipc.databinding.MatchDetailBbAnalyseExpertBinding;
import com.app.vipc.databinding.MatchDetailBbAnalyseLeagueBinding;
import com.app.vipc.databinding.MatchDetailBbAnalyseOddsBinding;
import com.app.vipc.databinding.MatchDetailBbAnalysePredictBinding;
import com.app.vipc.databinding.MatchDetailBbHistoryFutureBinding;
import com.app.vipc.databinding.MatchDetailBbHistoryPkBinding;
import com.app.vipc.databinding.MatchDetailBbHistoryRecentlyBinding;
import com.app.vipc.databinding.MatchDetailBbLivePlayerStatisticsBinding;
import com.app.vipc.databinding.MatchDetailBbLiveScoresBinding;
import com.app.vipc.databinding.MatchDetailBbLiveTeamStatisticsBinding;
import com.app.vipc.databinding.MatchDetailBbTabAnalyseBinding;
import com.app.vipc.databinding.HistoryTabBinding;
import com.app.vipc.databinding.LiveTabBinding;
import com.app.vipc.databinding.ActivityCircleNewHomePageBinding;
import com.app.vipc.databinding.ActivityCirclePostItemDetailBinding;
import com.app.vipc.databinding.NewChartHeaderBinding;
import com.app.vipc.databinding.TabIndicatorLayoutBinding;
import com.app.vipc.databinding.RecommendHotBinding;
import com.app.vipc.databinding.ViewRecommendJcMatchBinding;
import com.app.vipc.databinding.ViewSportHotBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.Viewstub3dItemZxBinding;
import com.app.vipc.databinding.Viewstub3dUnitBinding;
import com.app.vipc.databinding.ViewStub3dUnitZxBinding;
import com.app.vipc.databinding.ViewStubSend3dForListBinding;
import com.app.vipc.databinding.ViewStubSendBasketballPlanBinding;
import com.app.vipc.databinding.ViewStubSendFootballPlanBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;
import com.app.vipc.databinding.ActivityDcsfcresultLobbyBinding;
import com.app.vipc.databinding.ActivityResultDetailBinding;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ChartDataUnitBinding;
import com.app.vipc.databinding.ChartRankActivityBinding;
import com.app.vipc.databinding.CircleMessageReplyChatBinding;
import com.app.vipc.databinding.CircleMessageReplyItemBinding;
import com.app.vipc.databinding.CircleMessageReplySolutionBinding;
import com.app.vipc.databinding.CirclePlanFooterBinding;
import com.app.vipc.databinding.CirclePlanHeaderBinding;
import com.app.vipc.databinding.CirclePostCommentItemBinding;
import com.app.vipc.databinding.CirclePostItemLayoutBinding;
import com.app.vipc.databinding.CircleProRecommendHeaderBinding;
import com.app.vipc.databinding.CircleSheetDigitRankBinding;
import com.app.vipc.databinding.CircleSheetRankRowBinding;
import com.app.vipc.databinding.CircleSheetSportRankBinding;
import com.app.vipc.databinding.CircleTotalCommentCountLayoutBinding;
import com.app.vipc.databinding.CommentActionBarBinding;
import com.app.vipc.databinding.FragmentCircleMainBinding;
import com.app.vipc.databinding.FragmentMainTabBinding;
import com.app.vipc.databinding.HeaderArticleCommentBinding;
import com.app.vipc.databinding.ImagesNineLayoutBinding;

/**
 * Holds no instance fields, so one instance can answer calls for any number of views; all lookup
 * data lives in the two switch statements and the static name array.
 */
class DataBinderMapper {
  /**
   * A static final int initialized with a literal is a compile-time constant, so other classes
   * that read it get the value 15 copied in when they are compiled.
   */
  final static int TARGET_MIN_SDK = 15;

  /**
   * Does no setup; the name table is built by InnerBrLookup's static initializer on first use, not
   * by this constructor.
   */
  public DataBinderMapper() {
  }

  /**
   * Treats the id as a direct index into InnerBrLookup.sKeys, which holds 86 names, so valid ids
   * run from 0 to 85: id 0 gives "_all", id 11 gives "data" and id 85 gives "userInfo".
   */
  String convertBrIdToString(int id) {
    // Reading sKeys.length is the first use of InnerBrLookup, so it triggers that class's static
    // initializer before the check runs. The range check must come before the array read; without
    // it a negative id, or one of 86 or more, would throw ArrayIndexOutOfBoundsException instead
    // of returning null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the element stored in the shared array; Strings are immutable, so a caller cannot
    // change the table through the returned value.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Binds an already inflated view to the binding class for layoutId. Each case calls that class's
   * static bind(view, bindingComponent) and returns its result at once, so no case falls through
   * to the next. A switch compiles only when every label is a distinct constant, so each layout id
   * selects exactly one class.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, 
                                       View view,
      int layoutId) {
    // Stays null and is returned only when no case matched, which is how an unknown layout id
    // reaches the caller.
    ViewDataBinding localizedBinding = null;
    switch (layoutId) {
      // Binding class names do not always follow layout file names; this layout drops its
      // activity_ prefix in CircleMatchSummaryBinding. When renaming a layout or a class, update
      // this pairing so the id still reaches the right bind method.
      case  com.app.vipc.R.layout.activity_circle_match_summary: {
          return CircleMatchSummaryBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.activity_circle_new_home_page: {
          return ActivityCircleNewHomePageBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.activity_circle_post_item_detail: {
          return ActivityCirclePostItemDetailBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.activity_dcsfcresult_lobby: {
          return ActivityDcsfcresultLobbyBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.activity_result_detail: {
          return ActivityResultDetailBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.activity_send_main: {
          return ActivitySendMainBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.chart_data_unit: {
          return ChartDataUnitBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.chart_rank_activity: {
          return ChartRankActivityBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_message_reply_chat: {
          return CircleMessageReplyChatBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_message_reply_item: {
          return CircleMessageReplyItemBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_message_reply_solution: {
          return CircleMessageReplySolutionBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_plan_footer: {
          return CirclePlanFooterBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_plan_header: {
          return CirclePlanHeaderBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_post_comment_item: {
          return CirclePostCommentItemBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_post_item_layout: {
          return CirclePostItemLayoutBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_pro_recommend_header: {
          return CircleProRecommendHeaderBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_sheet_digit_rank: {
          return CircleSheetDigitRankBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_sheet_rank_row: {
          return CircleSheetRankRowBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_sheet_sport_rank: {
          return CircleSheetSportRankBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.circle_total_comment_count_layout: {
          return CircleTotalCommentCountLayoutBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.comment_action_bar: {
          return CommentActionBarBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.fragment_circle_main: {
          return FragmentCircleMainBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.fragment_main_tab: {
          return FragmentMainTabBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.header_article_comment: {
          return HeaderArticleCommentBinding.bind(view, bindingComponent);
        }
      // images_9_layout binds to ImagesNineLayoutBinding, with the digit in the file name spelled
      // out in the class name.
      case  com.app.vipc.R.layout.images_9_layout: {
          return ImagesNineLayoutBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.imageview_circle_post: {
          return ImageviewCirclePostBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_3d_z3_z6: {
          return Item3dZ3Z6Binding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_3d_zx_sh: {
          return Item3dZxShBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_chart_digit: {
          return ItemChartDigitBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_comment_page_listview: {
          return ItemCommentPageListviewBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_games: {
          return ItemGamesBinding.bind(view, bindingComponent);
        }
      // The two bet-display rows bind to CirclePostJclqRowBinding and CirclePostJczqRowBinding,
      // whose names share only the jclq and jczq parts with their layout files.
      case  com.app.vipc.R.layout.item_jclq_bet_display: {
          return CirclePostJclqRowBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_jczq_bet_display: {
          return CirclePostJczqRowBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_lottery_result: {
          // item_lottery_result binds to LotteryResultBinding, without the Item prefix the file
          // name carries.
          return LotteryResultBinding.bind(view, bindingComponent);
        }
      // Layouts with the item_ prefix and their match_detail_ counterparts further down bind to
      // different classes. This one uses BbHistoryFutureBinding, while
      // match_detail_bb_history_future uses MatchDetailBbHistoryFutureBinding, so the two cases
      // must not be swapped.
      case  com.app.vipc.R.layout.item_match_detail_bb_history_future: {
          return BbHistoryFutureBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_match_detail_bb_history_pk: {
          return ItemMatchDetailBbHistoryPkBinding.bind(view, bindingComponent);
        }
      // Likewise, item_match_detail_bb_live_player_statistics maps to BbLivePlayerStatBinding, a
      // class separate from the MatchDetailBbLivePlayerStatisticsBinding bound for the
      // match_detail_ layout below.
      case  com.app.vipc.R.layout.item_match_detail_bb_live_player_statistics: {
          return BbLivePlayerStatBinding.bind(view, bindingComponent);
        }
      // Several item_ and layout_ files from here on bind to classes without that prefix, such as
      // MyAttentionBinding, RecommendAttentionBinding, WebsiteItemBinding and AdvertTextBinding,
      // so trace a layout by the class named in its case, not by its file name.
      case  com.app.vipc.R.layout.item_my_attention: {
          return MyAttentionBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_my_fans: {
          return MyFansBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_new_chart: {
          return ItemNewChartBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_new_chart_digit: {
          return ItemNewChartDigitBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_new_chart_sport: {
          return ItemNewChartSportBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_new_rank_chart: {
          return ItemNewRankChartBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_new_rank_unit: {
          return ItemNewRankUnitBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_recommend_attention: {
          return RecommendAttentionBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_send_ssq_numbers: {
          return ItemSendSsqNumbersBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_view_recommend_jc_match: {
          return ItemRecommendJcMatchBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.item_websites: {
          return WebsiteItemBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_advert_text: {
          return AdvertTextBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_circle_match_recommend: {
          return CircleMatchRecBinding.bind(view, bindingComponent);
        }
      // layout_images binds to CirclePostImagesBinding, a different class from the
      // ImagesNineLayoutBinding used for images_9_layout.
      case  com.app.vipc.R.layout.layout_images: {
          return CirclePostImagesBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_left_vs_right: {
          return LayoutLeftVsRightBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_left_vs_right_part: {
          return LayoutLeftVsRightPartBinding.bind(view, bindingComponent);
        }
      // In getLayoutId this layout's tag carries a layout-v9 folder rather than layout, but the
      // resource id matched here is the single R.layout constant, so one case covers it.
      case com.app.vipc.R.layout.layout_main_tab_header: {
        return MainTabHeaderBinding.bind(view, bindingComponent);
      }
      case  com.app.vipc.R.layout.layout_new_plan_title: {
          return NewPlanTitleBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_search_item_history: {
          return SearchHistoryItemBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_search_item_hot: {
          return SearchHotItemBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_top_predictions: {
          return TopPredictionsBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_top_predictions_content: {
          return TopPredictionsContentBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_top_predictions_digit: {
          return TopPredictionsDigitBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.layout_top_predictions_digit_content: {
          return TopPredictionsDigitContentBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.lottery_3d_ball: {
          return Lottery3dBallBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.lottery_3d_ball_zx: {
          return Lottery3dBallZxBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.lottery_ball: {
          return LotteryBallBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_analyse_expert: {
          return MatchDetailBbAnalyseExpertBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_analyse_league: {
          return MatchDetailBbAnalyseLeagueBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_analyse_odds: {
          return MatchDetailBbAnalyseOddsBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_analyse_predict: {
          return MatchDetailBbAnalysePredictBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_history_future: {
          return MatchDetailBbHistoryFutureBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_history_pk: {
          return MatchDetailBbHistoryPkBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_history_recently: {
          return MatchDetailBbHistoryRecentlyBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_live_player_statistics: {
          return MatchDetailBbLivePlayerStatisticsBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_live_scores: {
          return MatchDetailBbLiveScoresBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_live_team_statistics: {
          return MatchDetailBbLiveTeamStatisticsBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_tab_analyse: {
          return MatchDetailBbTabAnalyseBinding.bind(view, bindingComponent);
        }
      // The history and live tab layouts bind to HistoryTabBinding and LiveTabBinding, names
      // without the match_detail_bb part, while the analyse tab keeps the full name in
      // MatchDetailBbTabAnalyseBinding.
      case  com.app.vipc.R.layout.match_detail_bb_tab_history: {
          return HistoryTabBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.match_detail_bb_tab_live: {
          return LiveTabBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.new_chart_header: {
          return NewChartHeaderBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.tab_indicator_layout: {
          return TabIndicatorLayoutBinding.bind(view, bindingComponent);
        }
      // view_recommend_hot maps to RecommendHotBinding, while view_recommend_jc_match keeps the
      // View prefix in ViewRecommendJcMatchBinding. item_view_recommend_jc_match, above, uses
      // ItemRecommendJcMatchBinding.
      case  com.app.vipc.R.layout.view_recommend_hot: {
          return RecommendHotBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.view_recommend_jc_match: {
          return ViewRecommendJcMatchBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.view_sport_hot: {
          return ViewSportHotBinding.bind(view, bindingComponent);
        }
      // Class names in this group differ in capitalization, with Viewstub3dUnitBinding next to
      // ViewStub3dUnitZxBinding. Java names are case-sensitive, so references must use the exact
      // spelling shown.
      case  com.app.vipc.R.layout.viewstub_3d_for_list_zx: {
          return Viewstub3dForListZxBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_3d_item_zx: {
          return Viewstub3dItemZxBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_3d_unit: {
          return Viewstub3dUnitBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_3d_unit_zx: {
          return ViewStub3dUnitZxBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_send_3d_for_list: {
          return ViewStubSend3dForListBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_send_basketball_plan: {
          return ViewStubSendBasketballPlanBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_send_football_plan: {
          return ViewStubSendFootballPlanBinding.bind(view, bindingComponent);
        }
      case  com.app.vipc.R.layout.viewstub_ssq_for_list: {
          return ViewstubSsqForListBinding.bind(view, bindingComponent);
        }
    }
    // Reached only when layoutId matched none of the cases, including the 0 that getLayoutId
    // returns for an unknown tag; R.layout constants are nonzero, so the caller gets null.
    return localizedBinding;
  }

  /**
   * Variant for a binding spread over several root views. It ignores its arguments and returns
   * null for every layoutId, so a caller passing an array of views always gets no binding.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Maps the tag string on a layout's root view to the layout's resource id. Tags have the form
   * folder/name_0, so "layout/lottery_ball_0" returns R.layout.lottery_ball. "layout/lottery_ball"
   * and "Layout/lottery_ball_0" both return 0, because matching is exact and case-sensitive.
   */
  int getLayoutId(String tag) {
    // This guard is required: a switch on a null String throws NullPointerException because it
    // calls hashCode on the value. With the guard, a view that has no tag yields 0.
    if (tag == null) {
      return 0;
    }
    // A String switch dispatches on hashCode and then confirms the match with equals, so the order
    // of the cases does not change any result. New tags can go anywhere in the switch, but each
    // label must be unique or the class will not compile.
    switch(tag) {
      case "layout/item_new_chart_digit_0": {
          return  com.app.vipc.R.layout.item_new_chart_digit;
      }
      case "layout/item_3d_z3_z6_0": {
          return  com.app.vipc.R.layout.item_3d_z3_z6;
      }
      case "layout/match_detail_bb_analyse_odds_0": {
          return  com.app.vipc.R.layout.match_detail_bb_analyse_odds;
      }
      case "layout/match_detail_bb_history_future_0": {
          return  com.app.vipc.R.layout.match_detail_bb_history_future;
      }
      case "layout/new_chart_header_0": {
          return  com.app.vipc.R.layout.new_chart_header;
      }
      case "layout/layout_circle_match_recommend_0": {
          return  com.app.vipc.R.layout.layout_circle_match_recommend;
      }
      case "layout/lottery_ball_0": {
          return  com.app.vipc.R.layout.lottery_ball;
      }
      case "layout/circle_message_reply_solution_0": {
          return  com.app.vipc.R.layout.circle_message_reply_solution;
      }
      case "layout/match_detail_bb_analyse_league_0": {
          return  com.app.vipc.R.layout.match_detail_bb_analyse_league;
      }
      case "layout/fragment_circle_main_0": {
          return  com.app.vipc.R.layout.fragment_circle_main;
      }
      case "layout/circle_sheet_digit_rank_0": {
          return  com.app.vipc.R.layout.circle_sheet_digit_rank;
      }
      case "layout/images_9_layout_0": {
          return  com.app.vipc.R.layout.images_9_layout;
      }
      case "layout/item_match_detail_bb_live_player_statistics_0": {
          return  com.app.vipc.R.layout.item_match_detail_bb_live_player_statistics;
      }
      case "layout/match_detail_bb_tab_analyse_0": {
          return  com.app.vipc.R.layout.match_detail_bb_tab_analyse;
      }
      case "layout/layout_search_item_history_0": {
          return  com.app.vipc.R.layout.layout_search_item_history;
      }
      case "layout/layout_left_vs_right_part_0": {
          return  com.app.vipc.R.layout.layout_left_vs_right_part;
      }
      case "layout/circle_plan_header_0": {
          return  com.app.vipc.R.layout.circle_plan_header;
      }
      case "layout/item_new_chart_sport_0": {
          return  com.app.vipc.R.layout.item_new_chart_sport;
      }
      case "layout/viewstub_send_3d_for_list_0": {
          return  com.app.vipc.R.layout.viewstub_send_3d_for_list;
      }
      case "layout/viewstub_3d_item_zx_0": {
          return  com.app.vipc.R.layout.viewstub_3d_item_zx;
      }
      case "layout/item_jclq_bet_display_0": {
          return  com.app.vipc.R.layout.item_jclq_bet_display;
      }
      case "layout/header_article_comment_0": {
          return  com.app.vipc.R.layout.header_article_comment;
      }
      case "layout/match_detail_bb_live_team_statistics_0": {
          return  com.app.vipc.R.layout.match_detail_bb_live_team_statistics;
      }
      case "layout/chart_data_unit_0": {
          return  com.app.vipc.R.layout.chart_data_unit;
      }
      case "layout/circle_pro_recommend_header_0": {
          return  com.app.vipc.R.layout.circle_pro_recommend_header;
      }
      case "layout/chart_rank_activity_0": {
          return  com.app.vipc.R.layout.chart_rank_activity;
      }
      case "layout/activity_dcsfcresult_lobby_0": {
          return  com.app.vipc.R.layout.activity_dcsfcresult_lobby;
      }
      case "layout/item_match_detail_bb_history_future_0": {
          return  com.app.vipc.R.layout.item_match_detail_bb_history_future;
      }
      case "layout/layout_top_predictions_digit_0": {
          return  com.app.vipc.R.layout.layout_top_predictions_digit;
      }
      case "layout/match_detail_bb_analyse_expert_0": {
          return  com.app.vipc.R.layout.match_detail_bb_analyse_expert;
      }
      case "layout/viewstub_3d_for_list_zx_0": {
          return  com.app.vipc.R.layout.viewstub_3d_for_list_zx;
      }
      case "layout/match_detail_bb_live_player_statistics_0": {
          return  com.app.vipc.R.layout.match_detail_bb_live_player_statistics;
      }
      case "layout/layout_search_item_hot_0": {
          return  com.app.vipc.R.layout.layout_search_item_hot;
      }
      case "layout/imageview_circle_post_0": {
          return  com.app.vipc.R.layout.imageview_circle_post;
      }
      case "layout/viewstub_3d_unit_0": {
          return  com.app.vipc.R.layout.viewstub_3d_unit;
      }
      case "layout/layout_new_plan_title_0": {
          return  com.app.vipc.R.layout.layout_new_plan_title;
      }
      case "layout/circle_post_comment_item_0": {
          return  com.app.vipc.R.layout.circle_post_comment_item;
      }
      case "layout/layout_advert_text_0": {
          return  com.app.vipc.R.layout.layout_advert_text;
      }
      case "layout/layout_left_vs_right_0": {
          return  com.app.vipc.R.layout.layout_left_vs_right;
      }
      case "layout/layout_top_predictions_0": {
          return  com.app.vipc.R.layout.layout_top_predictions;
      }
      case "layout/circle_sheet_sport_rank_0": {
          return  com.app.vipc.R.layout.circle_sheet_sport_rank;
      }
      case "layout/activity_send_main_0": {
          return  com.app.vipc.R.layout.activity_send_main;
      }
      case "layout/item_3d_zx_sh_0": {
          return  com.app.vipc.R.layout.item_3d_zx_sh;
      }
      case "layout/circle_plan_footer_0": {
          return  com.app.vipc.R.layout.circle_plan_footer;
      }
      case "layout/circle_message_reply_chat_0": {
          return  com.app.vipc.R.layout.circle_message_reply_chat;
      }
      case "layout/item_jczq_bet_display_0": {
          return  com.app.vipc.R.layout.item_jczq_bet_display;
      }
      case "layout/item_games_0": {
          return  com.app.vipc.R.layout.item_games;
      }
      case "layout/circle_message_reply_item_0": {
          return  com.app.vipc.R.layout.circle_message_reply_item;
      }
      case "layout/tab_indicator_layout_0": {
          return  com.app.vipc.R.layout.tab_indicator_layout;
      }
      case "layout/viewstub_3d_unit_zx_0": {
          return  com.app.vipc.R.layout.viewstub_3d_unit_zx;
      }
      case "layout/item_chart_digit_0": {
          return  com.app.vipc.R.layout.item_chart_digit;
      }
      case "layout/item_view_recommend_jc_match_0": {
          return  com.app.vipc.R.layout.item_view_recommend_jc_match;
      }
      case "layout/match_detail_bb_live_scores_0": {
          return  com.app.vipc.R.layout.match_detail_bb_live_scores;
      }
      case "layout/item_my_attention_0": {
          return  com.app.vipc.R.layout.item_my_attention;
      }
      case "layout/activity_circle_post_item_detail_0": {
          return  com.app.vipc.R.layout.activity_circle_post_item_detail;
      }
      case "layout/circle_sheet_rank_row_0": {
          return  com.app.vipc.R.layout.circle_sheet_rank_row;
      }
      case "layout/viewstub_send_football_plan_0": {
          return  com.app.vipc.R.layout.viewstub_send_football_plan;
      }
      case "layout/activity_circle_new_home_page_0": {
          return  com.app.vipc.R.layout.activity_circle_new_home_page;
      }
      case "layout/layout_images_0": {
          return  com.app.vipc.R.layout.layout_images;
      }
      case "layout/activity_circle_match_summary_0": {
          return  com.app.vipc.R.layout.activity_circle_match_summary;
      }
      case "layout/item_websites_0": {
          return  com.app.vipc.R.layout.item_websites;
      }
      case "layout/lottery_3d_ball_zx_0": {
          return  com.app.vipc.R.layout.lottery_3d_ball_zx;
      }
      case "layout/item_comment_page_listview_0": {
          return  com.app.vipc.R.layout.item_comment_page_listview;
      }
      case "layout/view_sport_hot_0": {
          return  com.app.vipc.R.layout.view_sport_hot;
      }
      case "layout/viewstub_ssq_for_list_0": {
          return  com.app.vipc.R.layout.viewstub_ssq_for_list;
      }
      case "layout/circle_post_item_layout_0": {
          return  com.app.vipc.R.layout.circle_post_item_layout;
      }
      case "layout/layout_top_predictions_digit_content_0": {
          return  com.app.vipc.R.layout.layout_top_predictions_digit_content;
      }
      case "layout/item_lottery_result_0": {
          return  com.app.vipc.R.layout.item_lottery_result;
      }
      case "layout/activity_result_detail_0": {
          return  com.app.vipc.R.layout.activity_result_detail;
      }
      case "layout/view_recommend_hot_0": {
          return  com.app.vipc.R.layout.view_recommend_hot;
      }
      // This is the only tag with a layout-v9 folder. A tag reading
      // "layout/layout_main_tab_header_0" matches no case and returns 0, so the folder part of the
      // tag must agree with the string written here.
      case "layout-v9/layout_main_tab_header_0": {
          return  com.app.vipc.R.layout.layout_main_tab_header;
      }
      case "layout/item_send_ssq_numbers_0": {
          return  com.app.vipc.R.layout.item_send_ssq_numbers;
      }
      case "layout/match_detail_bb_analyse_predict_0": {
          return  com.app.vipc.R.layout.match_detail_bb_analyse_predict;
      }
      case "layout/item_new_rank_chart_0": {
          return  com.app.vipc.R.layout.item_new_rank_chart;
      }
      case "layout/item_new_chart_0": {
          return  com.app.vipc.R.layout.item_new_chart;
      }
      case "layout/circle_total_comment_count_layout_0": {
          return  com.app.vipc.R.layout.circle_total_comment_count_layout;
      }
      case "layout/match_detail_bb_history_recently_0": {
          return  com.app.vipc.R.layout.match_detail_bb_history_recently;
      }
      case "layout/match_detail_bb_history_pk_0": {
          return  com.app.vipc.R.layout.match_detail_bb_history_pk;
      }
      // Both the item_ and the match_detail_ forms of history_pk have tags, and each returns its
      // own resource id, matching the separate cases in getDataBinder.
      case "layout/item_match_detail_bb_history_pk_0": {
          return  com.app.vipc.R.layout.item_match_detail_bb_history_pk;
      }
      case "layout/match_detail_bb_tab_history_0": {
          return  com.app.vipc.R.layout.match_detail_bb_tab_history;
      }
      case "layout/viewstub_send_basketball_plan_0": {
          return  com.app.vipc.R.layout.viewstub_send_basketball_plan;
      }
      case "layout/view_recommend_jc_match_0": {
          return  com.app.vipc.R.layout.view_recommend_jc_match;
      }
      case "layout/fragment_main_tab_0": {
          return  com.app.vipc.R.layout.fragment_main_tab;
      }
      case "layout/item_my_fans_0": {
          return  com.app.vipc.R.layout.item_my_fans;
      }
      case "layout/item_recommend_attention_0": {
          return  com.app.vipc.R.layout.item_recommend_attention;
      }
      case "layout/layout_top_predictions_content_0": {
          return  com.app.vipc.R.layout.layout_top_predictions_content;
      }
      case "layout/item_new_rank_unit_0": {
          return  com.app.vipc.R.layout.item_new_rank_unit;
      }
      case "layout/comment_action_bar_0": {
          return  com.app.vipc.R.layout.comment_action_bar;
      }
      case "layout/lottery_3d_ball_0": {
          return  com.app.vipc.R.layout.lottery_3d_ball;
      }
      case "layout/match_detail_bb_tab_live_0": {
          return  com.app.vipc.R.layout.match_detail_bb_tab_live;
      }
    }
    // Unknown tags leave the switch and return 0, a value no R.layout constant takes, so passing
    // it on to getDataBinder produces null.
    return 0;
  }

  /**
   * Holder for the binding-variable name table. The JVM initializes a nested class on its first
   * active use and does so only once, under its class-initialization lock. The array is therefore
   * built on the first convertBrIdToString call, and every thread sees it fully filled.
   */
  private static class InnerBrLookup {
    /**
     * Assigned by the static block below before any read from outside this class can happen, so
     * convertBrIdToString never sees null here.
     */
    static String[] sKeys = null;

    static {
        // Names are listed in ASCII order, with "_all" first because '_' sorts before lowercase
        // letters. A name's position is the id convertBrIdToString answers with, so inserting or
        // removing an entry shifts the name for every later id. For example, inserting a name near
        // the start would make id 11 return "content" instead of "data".
        sKeys = new String[]{
            "_all"
            ,"analyse"
            ,"blueText"
            ,"bonus"
            ,"bonusVisible"
            ,"btnGone"
            ,"chartType"
            ,"chat"
            ,"chatInfo"
            ,"commentCount"
            ,"content"
            ,"data"
            ,"dateVisible"
            ,"deleteVisible"
            ,"five"
            ,"four"
            ,"futureMatch"
            ,"guestOverTime"
            ,"guestTextColor"
            ,"headerVisible"
            ,"history"
            ,"homeOverTime"
            ,"homeTextColor"
            ,"hot"
            ,"image"
            ,"imageCount"
            ,"imageUrl"
            ,"index"
            ,"info"
            ,"is2x1"
            ,"isEditplanHide"
            ,"isEmpty"
            ,"isEmptyHintShow"
            ,"isHide"
            ,"isJianHaoEmpty"
            ,"isMySheet"
            ,"isShaHao"
            ,"isShowRedPoint"
            ,"isSport"
            ,"isWeek"
            ,"issueInfo"
            ,"live"
            ,"match"
            ,"match1"
            ,"match2"
            ,"matchTips"
            ,"maxLines"
            ,"model"
            ,"name"
            ,"newFans"
            ,"one"
            ,"pk"
            ,"pl3Fc3dBallPosition"
            ,"placeHolder"
            ,"player"
            ,"pos"
            ,"pos2"
            ,"pos3"
            ,"position"
            ,"rank"
            ,"rankImage"
            ,"redText"
            ,"replyInfo"
            ,"result"
            ,"resultTextColor"
            ,"solution"
            ,"ssqDltBallData"
            ,"ssqDltBallPosition"
            ,"status"
            ,"tagType"
            ,"text"
            ,"text1"
            ,"text1Red"
            ,"text2"
            ,"text3"
            ,"text4"
            ,"text5"
            ,"textRed"
            ,"three"
            ,"title"
            ,"titleImage"
            ,"two"
            ,"type"
            ,"unit"
            ,"user"
            ,"userInfo"
        };
    }
  }
}
