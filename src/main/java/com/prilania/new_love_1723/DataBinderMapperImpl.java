/*
 * Picks the binding class for an inflated layout and translates between layout ids, root-view tags
 * and variable names for the data binding library. A static SparseIntArray turns each of 48
 * R.layout ids from the com.lsrytxrj.cshdf package into a local code from 1 to 48. getDataBinder
 * switches on that code, checks the root view's tag against the single accepted "layout/<name>_0"
 * string, and constructs the matching binding implementation. getLayoutId runs the other way, from
 * tag string to resource id, through a HashMap kept in a nested holder class, and
 * convertBrIdToString reads names from a second holder. collectDependencies hands the library
 * three further mappers for ids this class does not know. The tables are filled in static
 * initializers, and the shown methods only read them.
 */
package com.prilania.new_love_1723;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilania.new_love_1723.databinding.ActivityAddListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityArticleDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityArticleSearchBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityAvatarDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityAvatarListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityChatArticleDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityChatSearchBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityContentListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityEmojiDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityEmojiListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityLauncherBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityMainBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityMyCollectionBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityPyqSentenceBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityReplyListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivitySentenceSearchBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityStartTestBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityTermsListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityTestBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityTestDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityTestSearchBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityTypeDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityUserPersonalInformationDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityUserPersonalInformationListBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityUserPersonalInformationListShareBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityWordBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityZodiacCompatibilityBindingImpl;
import com.prilania.new_love_1723.databinding.ActivityZodiacResultBindingImpl;
import com.prilania.new_love_1723.databinding.FraArticleBindingImpl;
import com.prilania.new_love_1723.databinding.FraAvatarBindingImpl;
import com.prilania.new_love_1723.databinding.FraEmojiBindingImpl;
import com.prilania.new_love_1723.databinding.FraListBindingImpl;
import com.prilania.new_love_1723.databinding.FraMain01BindingImpl;
import com.prilania.new_love_1723.databinding.FraMain02BindingImpl;
import com.prilania.new_love_1723.databinding.FraMain03BindingImpl;
import com.prilania.new_love_1723.databinding.FraMain04BindingImpl;
import com.prilania.new_love_1723.databinding.FraMainMyBindingImpl;
import com.prilania.new_love_1723.databinding.FraWordBindingImpl;
import com.prilania.new_love_1723.databinding.ItemArticleBindingImpl;
import com.prilania.new_love_1723.databinding.ItemChatChild2BindingImpl;
import com.prilania.new_love_1723.databinding.ItemChatChildBindingImpl;
import com.prilania.new_love_1723.databinding.ItemCollectWordBindingImpl;
import com.prilania.new_love_1723.databinding.ItemDialogueGroupBindingImpl;
import com.prilania.new_love_1723.databinding.ItemListBindingImpl;
import com.prilania.new_love_1723.databinding.ItemSentenceBindingImpl;
import com.prilania.new_love_1723.databinding.ItemTestBindingImpl;
import com.prilania.new_love_1723.databinding.ItemTestDetailBindingImpl;
import com.prilania.new_love_1723.databinding.ItemWordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so any number of instances behave the same. Three places must agree for a
 * layout to work end to end: INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder, and the
 * sKeys map in InnerLayoutIdLookup. A layout present in only some of them gets null from
 * getDataBinder, throws for its tag, or is unknown to getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 48 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * missing key, so 0 is kept to mean "not a layout of this mapper", and getDataBinder tests for a
   * value above 0. A new code must stay positive and unique, or two layouts would share one switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYADDLIST = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYARTICLESEARCH = 3;

  private static final int LAYOUT_ACTIVITYAVATARDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAVATARLIST = 5;

  private static final int LAYOUT_ACTIVITYCHATARTICLEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCHATSEARCH = 7;

  private static final int LAYOUT_ACTIVITYCONTENTLIST = 8;

  private static final int LAYOUT_ACTIVITYEMOJIDETAIL = 9;

  private static final int LAYOUT_ACTIVITYEMOJILIST = 10;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 11;

  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 13;

  private static final int LAYOUT_ACTIVITYPYQSENTENCE = 14;

  private static final int LAYOUT_ACTIVITYREPLYLIST = 15;

  private static final int LAYOUT_ACTIVITYSENTENCESEARCH = 16;

  private static final int LAYOUT_ACTIVITYSTARTTEST = 17;

  private static final int LAYOUT_ACTIVITYTERMSLIST = 18;

  private static final int LAYOUT_ACTIVITYTEST = 19;

  private static final int LAYOUT_ACTIVITYTESTDETAIL = 20;

  private static final int LAYOUT_ACTIVITYTESTSEARCH = 21;

  private static final int LAYOUT_ACTIVITYTYPEDETAIL = 22;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL = 23;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST = 24;

  private static final int LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE = 25;

  private static final int LAYOUT_ACTIVITYWORD = 26;

  private static final int LAYOUT_ACTIVITYZODIACCOMPATIBILITY = 27;

  private static final int LAYOUT_ACTIVITYZODIACRESULT = 28;

  /**
   * Codes 29 to 38 cover the fra_ layouts. They continue the same sequence rather than restarting,
   * because all codes share one switch.
   */
  private static final int LAYOUT_FRAARTICLE = 29;

  private static final int LAYOUT_FRAAVATAR = 30;

  private static final int LAYOUT_FRAEMOJI = 31;

  private static final int LAYOUT_FRALIST = 32;

  private static final int LAYOUT_FRAMAIN01 = 33;

  private static final int LAYOUT_FRAMAIN02 = 34;

  private static final int LAYOUT_FRAMAIN03 = 35;

  private static final int LAYOUT_FRAMAIN04 = 36;

  private static final int LAYOUT_FRAMAINMY = 37;

  private static final int LAYOUT_FRAWORD = 38;

  /**
   * Codes 39 to 48 cover the item_ layouts and close the sequence.
   */
  private static final int LAYOUT_ITEMARTICLE = 39;

  private static final int LAYOUT_ITEMCHATCHILD = 40;

  private static final int LAYOUT_ITEMCHATCHILD2 = 41;

  private static final int LAYOUT_ITEMCOLLECTWORD = 42;

  private static final int LAYOUT_ITEMDIALOGUEGROUP = 43;

  private static final int LAYOUT_ITEMLIST = 44;

  private static final int LAYOUT_ITEMSENTENCE = 45;

  private static final int LAYOUT_ITEMTEST = 46;

  private static final int LAYOUT_ITEMTESTDETAIL = 47;

  /**
   * 48 is the highest code and also the number of layouts, which is the initial capacity given to
   * both layout tables below.
   */
  private static final int LAYOUT_ITEMWORD = 48;

  /**
   * Keys are R.layout resource ids of the com.lsrytxrj.cshdf package, and values are the local
   * codes above. A capacity of 48 matches the number of puts in the static block, so the array
   * does not have to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(48);

  static {
    // Filled once, when the class is initialized, before any method can run. Each line pairs one
    // resource id with one code; if two resource ids were equal, the later put would overwrite the
    // earlier one and that layout's code would be lost. For example, activity_add_list's id maps
    // to 1 here, and getDataBinder turns 1 into ActivityAddListBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_add_list, LAYOUT_ACTIVITYADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_article_search, LAYOUT_ACTIVITYARTICLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_avatar_detail, LAYOUT_ACTIVITYAVATARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_avatar_list, LAYOUT_ACTIVITYAVATARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_chat_article_detail, LAYOUT_ACTIVITYCHATARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_chat_search, LAYOUT_ACTIVITYCHATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_content_list, LAYOUT_ACTIVITYCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_emoji_detail, LAYOUT_ACTIVITYEMOJIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_emoji_list, LAYOUT_ACTIVITYEMOJILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_pyq_sentence, LAYOUT_ACTIVITYPYQSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_reply_list, LAYOUT_ACTIVITYREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_sentence_search, LAYOUT_ACTIVITYSENTENCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_start_test, LAYOUT_ACTIVITYSTARTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_terms_list, LAYOUT_ACTIVITYTERMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_test_detail, LAYOUT_ACTIVITYTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_test_search, LAYOUT_ACTIVITYTESTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_type_detail, LAYOUT_ACTIVITYTYPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_user_personal_information_detail, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_user_personal_information_list, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_user_personal_information_list_share, LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_word, LAYOUT_ACTIVITYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_zodiac_compatibility, LAYOUT_ACTIVITYZODIACCOMPATIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.activity_zodiac_result, LAYOUT_ACTIVITYZODIACRESULT);
    // The fra_ and item_ entries follow the same pattern. The order of the puts does not affect
    // lookups; only the key-value pairs matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_article, LAYOUT_FRAARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_avatar, LAYOUT_FRAAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_emoji, LAYOUT_FRAEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_list, LAYOUT_FRALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_main_04, LAYOUT_FRAMAIN04);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.fra_word, LAYOUT_FRAWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_article, LAYOUT_ITEMARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_chat_child, LAYOUT_ITEMCHATCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_chat_child2, LAYOUT_ITEMCHATCHILD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_collect_word, LAYOUT_ITEMCOLLECTWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_dialogue_group, LAYOUT_ITEMDIALOGUEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_list, LAYOUT_ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_sentence, LAYOUT_ITEMSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_test_detail, LAYOUT_ITEMTESTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lsrytxrj.cshdf.R.layout.item_word, LAYOUT_ITEMWORD);
  }

  /**
   * Builds a fresh list on each call holding the mappers of three other modules, in a fixed order:
   * the library's baseAdapters mapper, then com.library.middle, then com.viterbi.common. Layout
   * and variable ids from those modules are not in this class's tables, so this class answers null
   * or 0 for them, and they are resolved, if at all, through these mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding variable id to its name through BrIdLookup, and the first call initializes that
   * nested class. SparseArray.get returns null for an id it does not hold, so any id other than
   * the three registered ones yields null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.idToName.get(id);
  }

  /**
   * Creates the binding for one inflated root view. layoutId is a resource id; it is first
   * translated to a local code, and the view's tag must then match that layout's expected tag
   * string exactly. The result is a new binding object on success, null when the layout is not
   * registered here, and an exception when the layout is registered but the tag is missing or
   * different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id, such as a layout that belongs to a dependency module, reads back as 0
    // from the SparseIntArray.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero skips straight to the final return null, because every registered code is 1 or greater.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so views of
      // other modules' layouts need no tag here.
      final Object tag = view.getTag();
      // A registered layout without a tag cannot be matched to a binding class. Returning null
      // here would look the same as the unregistered case, so the method throws instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next.
      // The tag is compared with String.equals, which is exact and case sensitive.
      switch(localizedLayoutId) {
        // Trace: the activity_add_list resource id gives code 1. A tag of
        // "layout/activity_add_list_0" yields a new ActivityAddListBindingImpl, while any other
        // tag, such as "layout/activity_main_0", throws IllegalArgumentException naming the tag
        // received.
        case  LAYOUT_ACTIVITYADDLIST: {
          if ("layout/activity_add_list_0".equals(tag)) {
            return new ActivityAddListBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, so a tag that is not a
          // String appears through its toString.
          throw new IllegalArgumentException("The tag for activity_add_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLESEARCH: {
          if ("layout/activity_article_search_0".equals(tag)) {
            return new ActivityArticleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARDETAIL: {
          if ("layout/activity_avatar_detail_0".equals(tag)) {
            return new ActivityAvatarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVATARLIST: {
          if ("layout/activity_avatar_list_0".equals(tag)) {
            return new ActivityAvatarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_avatar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATARTICLEDETAIL: {
          if ("layout/activity_chat_article_detail_0".equals(tag)) {
            return new ActivityChatArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSEARCH: {
          if ("layout/activity_chat_search_0".equals(tag)) {
            return new ActivityChatSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTLIST: {
          if ("layout/activity_content_list_0".equals(tag)) {
            return new ActivityContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJIDETAIL: {
          if ("layout/activity_emoji_detail_0".equals(tag)) {
            return new ActivityEmojiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJILIST: {
          if ("layout/activity_emoji_list_0".equals(tag)) {
            return new ActivityEmojiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        // Same shape as every case: one accepted tag string ending in "_0", one binding class, and
        // an exception otherwise.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPYQSENTENCE: {
          if ("layout/activity_pyq_sentence_0".equals(tag)) {
            return new ActivityPyqSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pyq_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLYLIST: {
          if ("layout/activity_reply_list_0".equals(tag)) {
            return new ActivityReplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENTENCESEARCH: {
          if ("layout/activity_sentence_search_0".equals(tag)) {
            return new ActivitySentenceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sentence_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTTEST: {
          if ("layout/activity_start_test_0".equals(tag)) {
            return new ActivityStartTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMSLIST: {
          if ("layout/activity_terms_list_0".equals(tag)) {
            return new ActivityTermsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_list is invalid. Received: " + tag);
        }
        // Codes 19 and 20 are separate layouts. The tag for activity_test_detail does not equal
        // "layout/activity_test_0", so each case accepts only its own tag.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDETAIL: {
          if ("layout/activity_test_detail_0".equals(tag)) {
            return new ActivityTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSEARCH: {
          if ("layout/activity_test_search_0".equals(tag)) {
            return new ActivityTestSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTYPEDETAIL: {
          if ("layout/activity_type_detail_0".equals(tag)) {
            return new ActivityTypeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_type_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONDETAIL: {
          if ("layout/activity_user_personal_information_detail_0".equals(tag)) {
            return new ActivityUserPersonalInformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLIST: {
          if ("layout/activity_user_personal_information_list_0".equals(tag)) {
            return new ActivityUserPersonalInformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPERSONALINFORMATIONLISTSHARE: {
          if ("layout/activity_user_personal_information_list_share_0".equals(tag)) {
            return new ActivityUserPersonalInformationListShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_personal_information_list_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORD: {
          if ("layout/activity_word_0".equals(tag)) {
            return new ActivityWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZODIACCOMPATIBILITY: {
          if ("layout/activity_zodiac_compatibility_0".equals(tag)) {
            return new ActivityZodiacCompatibilityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zodiac_compatibility is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZODIACRESULT: {
          if ("layout/activity_zodiac_result_0".equals(tag)) {
            return new ActivityZodiacResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zodiac_result is invalid. Received: " + tag);
        }
        // The fragment-layout cases start here at code 29 and use the same tag check.
        case  LAYOUT_FRAARTICLE: {
          if ("layout/fra_article_0".equals(tag)) {
            return new FraArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAAVATAR: {
          if ("layout/fra_avatar_0".equals(tag)) {
            return new FraAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAEMOJI: {
          if ("layout/fra_emoji_0".equals(tag)) {
            return new FraEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRALIST: {
          if ("layout/fra_list_0".equals(tag)) {
            return new FraListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_list is invalid. Received: " + tag);
        }
        // The tag keeps the digits of the layout name before the "_0" suffix, as in
        // "layout/fra_main_01_0" for fra_main_01. Dropping either part makes equals fail and the
        // case throw.
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN04: {
          if ("layout/fra_main_04_0".equals(tag)) {
            return new FraMain04BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_04 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAWORD: {
          if ("layout/fra_word_0".equals(tag)) {
            return new FraWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_word is invalid. Received: " + tag);
        }
        // The item-layout cases start here at code 39.
        case  LAYOUT_ITEMARTICLE: {
          if ("layout/item_article_0".equals(tag)) {
            return new ItemArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATCHILD: {
          if ("layout/item_chat_child_0".equals(tag)) {
            return new ItemChatChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_child is invalid. Received: " + tag);
        }
        // item_chat_child2 has its own code, 41, and its own tag. "layout/item_chat_child_0"
        // arriving here throws rather than falling back to the code 40 binding.
        case  LAYOUT_ITEMCHATCHILD2: {
          if ("layout/item_chat_child2_0".equals(tag)) {
            return new ItemChatChild2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_child2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTWORD: {
          if ("layout/item_collect_word_0".equals(tag)) {
            return new ItemCollectWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGUEGROUP: {
          if ("layout/item_dialogue_group_0".equals(tag)) {
            return new ItemDialogueGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialogue_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIST: {
          if ("layout/item_list_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENTENCE: {
          if ("layout/item_sentence_0".equals(tag)) {
            return new ItemSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTDETAIL: {
          if ("layout/item_test_detail_0".equals(tag)) {
            return new ItemTestDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_detail is invalid. Received: " + tag);
        }
        // This is the last case, code 48. A new layout needs a case of its own with a new code.
        case  LAYOUT_ITEMWORD: {
          if ("layout/item_word_0".equals(tag)) {
            return new ItemWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every code from 1 to 48
    // has a case that returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id. It returns 0 when the
   * tag is null or is not one of this mapper's 48 tags, so 0 serves as the "unknown" value for
   * callers.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before touching InnerLayoutIdLookup, so a null tag neither initializes that class
    // nor reaches the map.
    if (tag == null) {
      return 0;
    }
    // Keys are whole tags, including the "layout/" prefix and the "_0" suffix. For example,
    // "layout/item_word_0" gives R.layout.item_word, while "item_word" alone gives null and so 0.
    // The first call here runs the static initializer of InnerLayoutIdLookup.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Explicit null check before unboxing; returning layoutId directly for an unknown tag would
    // throw NullPointerException.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Variant for a layout whose binding spans several root views. A null or empty array gives null
   * at once. For a registered layout it requires a tag on the first view and throws if there is
   * none; otherwise, registered or not, it returns null, since no branch here constructs a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below, which would otherwise throw NullPointerException or
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, where 0 means unregistered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The only exit apart from the exception above.
    return null;
  }

  /**
   * Nested holder class. Under Java's class initialization rules, sKeys is built when this class
   * is first used, which happens inside getLayoutId, not when DataBinderMapperImpl itself is
   * loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its R.layout id, the opposite direction to the tag checks in
     * getDataBinder. A capacity of 48 matches the number of puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(48);

    static {
      // Each key must be the exact string that the matching case in getDataBinder accepts. Each
      // value must be the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case. For
      // example, "layout/activity_add_list_0" goes with activity_add_list, which maps to code 1.
      sKeys.put("layout/activity_add_list_0", com.lsrytxrj.cshdf.R.layout.activity_add_list);
      sKeys.put("layout/activity_article_detail_0", com.lsrytxrj.cshdf.R.layout.activity_article_detail);
      sKeys.put("layout/activity_article_search_0", com.lsrytxrj.cshdf.R.layout.activity_article_search);
      sKeys.put("layout/activity_avatar_detail_0", com.lsrytxrj.cshdf.R.layout.activity_avatar_detail);
      sKeys.put("layout/activity_avatar_list_0", com.lsrytxrj.cshdf.R.layout.activity_avatar_list);
      sKeys.put("layout/activity_chat_article_detail_0", com.lsrytxrj.cshdf.R.layout.activity_chat_article_detail);
      sKeys.put("layout/activity_chat_search_0", com.lsrytxrj.cshdf.R.layout.activity_chat_search);
      sKeys.put("layout/activity_content_list_0", com.lsrytxrj.cshdf.R.layout.activity_content_list);
      sKeys.put("layout/activity_emoji_detail_0", com.lsrytxrj.cshdf.R.layout.activity_emoji_detail);
      sKeys.put("layout/activity_emoji_list_0", com.lsrytxrj.cshdf.R.layout.activity_emoji_list);
      sKeys.put("layout/activity_launcher_0", com.lsrytxrj.cshdf.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", com.lsrytxrj.cshdf.R.layout.activity_main);
      sKeys.put("layout/activity_my_collection_0", com.lsrytxrj.cshdf.R.layout.activity_my_collection);
      sKeys.put("layout/activity_pyq_sentence_0", com.lsrytxrj.cshdf.R.layout.activity_pyq_sentence);
      sKeys.put("layout/activity_reply_list_0", com.lsrytxrj.cshdf.R.layout.activity_reply_list);
      sKeys.put("layout/activity_sentence_search_0", com.lsrytxrj.cshdf.R.layout.activity_sentence_search);
      sKeys.put("layout/activity_start_test_0", com.lsrytxrj.cshdf.R.layout.activity_start_test);
      sKeys.put("layout/activity_terms_list_0", com.lsrytxrj.cshdf.R.layout.activity_terms_list);
      sKeys.put("layout/activity_test_0", com.lsrytxrj.cshdf.R.layout.activity_test);
      sKeys.put("layout/activity_test_detail_0", com.lsrytxrj.cshdf.R.layout.activity_test_detail);
      sKeys.put("layout/activity_test_search_0", com.lsrytxrj.cshdf.R.layout.activity_test_search);
      sKeys.put("layout/activity_type_detail_0", com.lsrytxrj.cshdf.R.layout.activity_type_detail);
      sKeys.put("layout/activity_user_personal_information_detail_0", com.lsrytxrj.cshdf.R.layout.activity_user_personal_information_detail);
      sKeys.put("layout/activity_user_personal_information_list_0", com.lsrytxrj.cshdf.R.layout.activity_user_personal_information_list);
      sKeys.put("layout/activity_user_personal_information_list_share_0", com.lsrytxrj.cshdf.R.layout.activity_user_personal_information_list_share);
      sKeys.put("layout/activity_word_0", com.lsrytxrj.cshdf.R.layout.activity_word);
      sKeys.put("layout/activity_zodiac_compatibility_0", com.lsrytxrj.cshdf.R.layout.activity_zodiac_compatibility);
      sKeys.put("layout/activity_zodiac_result_0", com.lsrytxrj.cshdf.R.layout.activity_zodiac_result);
      // Fragment-layout tags, in the same order as their codes 29 to 38.
      sKeys.put("layout/fra_article_0", com.lsrytxrj.cshdf.R.layout.fra_article);
      sKeys.put("layout/fra_avatar_0", com.lsrytxrj.cshdf.R.layout.fra_avatar);
      sKeys.put("layout/fra_emoji_0", com.lsrytxrj.cshdf.R.layout.fra_emoji);
      sKeys.put("layout/fra_list_0", com.lsrytxrj.cshdf.R.layout.fra_list);
      sKeys.put("layout/fra_main_01_0", com.lsrytxrj.cshdf.R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", com.lsrytxrj.cshdf.R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", com.lsrytxrj.cshdf.R.layout.fra_main_03);
      sKeys.put("layout/fra_main_04_0", com.lsrytxrj.cshdf.R.layout.fra_main_04);
      sKeys.put("layout/fra_main_my_0", com.lsrytxrj.cshdf.R.layout.fra_main_my);
      sKeys.put("layout/fra_word_0", com.lsrytxrj.cshdf.R.layout.fra_word);
      // Item-layout tags for codes 39 to 48. A duplicated key would silently replace the earlier
      // value, because HashMap.put keeps only the last one.
      sKeys.put("layout/item_article_0", com.lsrytxrj.cshdf.R.layout.item_article);
      sKeys.put("layout/item_chat_child_0", com.lsrytxrj.cshdf.R.layout.item_chat_child);
      sKeys.put("layout/item_chat_child2_0", com.lsrytxrj.cshdf.R.layout.item_chat_child2);
      sKeys.put("layout/item_collect_word_0", com.lsrytxrj.cshdf.R.layout.item_collect_word);
      sKeys.put("layout/item_dialogue_group_0", com.lsrytxrj.cshdf.R.layout.item_dialogue_group);
      sKeys.put("layout/item_list_0", com.lsrytxrj.cshdf.R.layout.item_list);
      sKeys.put("layout/item_sentence_0", com.lsrytxrj.cshdf.R.layout.item_sentence);
      sKeys.put("layout/item_test_0", com.lsrytxrj.cshdf.R.layout.item_test);
      sKeys.put("layout/item_test_detail_0", com.lsrytxrj.cshdf.R.layout.item_test_detail);
      sKeys.put("layout/item_word_0", com.lsrytxrj.cshdf.R.layout.item_word);
    }
  }

  /**
   * Holder for the id-to-name table used by convertBrIdToString. Like InnerLayoutIdLookup, it is
   * initialized on first use rather than with the outer class.
   */
  private static class BrIdLookup {
    /**
     * A SparseArray keyed by int ids, with a capacity of 3 for the three entries below.
     */
    static final SparseArray<String> idToName = new SparseArray<>(3);

    static {
      // Each name is the same as the field it is keyed by, so convertBrIdToString returns "_all",
      // "group" or "onClickListener" for those ids. If two of these fields held the same value,
      // the later put would replace the earlier name.
      idToName.put(BR._all, "_all");
      idToName.put(BR.group, "group");
      idToName.put(BR.onClickListener, "onClickListener");
    }
  }
}
