/*
 * Runs a branching quiz one question at a time. On the first bind of a test, its raw content is
 * parsed into Question objects and an analysis text, and both are stored back on the TestEntity.
 * Each bind then clears the container and builds the question text plus one option view per option
 * for the question at currentQuestionIndex. Picking an option either moves currentQuestionIndex to
 * the option's jump target and rebinds, or, when the target is the last question or beyond, passes
 * the matching slice of the analysis to the analysis listener. currentQuestionIndex and
 * currentTest are single fields shared by all rows and follow whichever row was bound last.
 */
package com.prilania.new_love_1723.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.prilania.new_love_1723.entitys.Question;
import com.prilania.new_love_1723.entitys.TestEntity;
import com.prilania.new_love_1723.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestDeatilAdapter extends BaseRecylerAdapter<TestEntity> {
    /**
     * Optional; when null, option clicks still change the question but nothing is reported.
     */
    private OnQuestionChangeListener onQuestionChangeListener;
    private Context context;
    /**
     * Set on each bind and read later by option click handlers to fetch the question list and
     * analysis.
     */
    private TestEntity currentTest;
    /**
     * Optional; when null, reaching the end shows no analysis and only updates the selection
     * icons.
     */
    private OnAnalysisShowListener onAnalysisShowListener;
    /**
     * Zero-based index into the current test's questions; only option clicks change it, and this
     * adapter never resets it.
     */
    private int currentQuestionIndex = 0;
    /**
     * Group 2 is the 1-based target number: "A.Yes→3" captures 3, and a run of hyphens also
     * counts, so "B.No--2" captures 2.
     */
    private static final Pattern TARGET_PATTERN = Pattern.compile("(→|-+)(\\d+)");
    /**
     * The original and pure option lists are walked by the same index and must be the same length;
     * parseContent builds them in step, one pure entry for each original.
     */
    private void addQuestionToContainer(LinearLayout container, Question question, int totalQuestions) {

        container.addView(createQuestionTextView(question.getText()));

        // 获取原始选项和纯选项的列表
        List<String> originalOptions = question.getOriginalOptions();
        List<String> pureOptions = question.getOptions();

        for (int j = 0; j < originalOptions.size(); j++) {
            String originalOption = originalOptions.get(j);
            String pureOption = pureOptions.get(j);
            // The target is worked out once, when the view is built, and captured by that option's
            // click listener.
            int targetIndex = parseTargetIndex(originalOption, totalQuestions);
            container.addView(createOptionButton(pureOption, targetIndex, originalOption));
        }
    }
    /**
     * Receives either the slice of the analysis for the chosen letter or the whole analysis when
     * no slice is found.
     */
    public interface OnAnalysisShowListener {
        void showAnalysis(String analysis);
    }
    /**
     * Receives a 1-based question number and the total count.
     */
    public interface OnQuestionChangeListener {
        void onQuestionChanged(int currentIndex, int totalQuestions);
    }
    public TestDeatilAdapter(Context context, List<TestEntity> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // This local shadows the field, and the next line makes both refer to the same entity.
        TestEntity currentTest = mDatas.get(position);
        this.currentTest = currentTest;

        // 解析题目内容（包含解析提取逻辑）
        if (currentTest.getQuestions() == null) {
            // Parsing runs only while getQuestions is null; later binds reuse the stored
            // questions.
            parseContent(currentTest.getContent(), currentTest);
        }
        List<Question> allQuestions = currentTest.getQuestions();
        if (allQuestions == null || allQuestions.isEmpty()) {
            return;
        }

        LinearLayout container = holder.getView(com.lsrytxrj.cshdf.R.id.container);
        if (container == null) {
            return;
        }
        // Clears views left by an earlier bind or a recycled holder before the current question is
        // added.
        container.removeAllViews();

        // currentQuestionIndex must be within this test's questions; parseTargetIndex clamps its
        // results to the count of the test bound when the options were built.
        Question currentQuestion = allQuestions.get(currentQuestionIndex);
        addQuestionToContainer(container, currentQuestion, allQuestions.size());
    }

    // 从原始选项中提取字母
    private String extractOptionLetter(String originalOption) {
        // 正则匹配选项字母 A-D（忽略大小写）
        Pattern pattern = Pattern.compile("[A-D](?=\\.)|(?<=[-→>]\\s?)[A-D]", Pattern.CASE_INSENSITIVE);
        // A label letter before its period, or a letter after an arrow, counts, and the last one
        // wins. For example, "A.Bad→C" yields "C" and "D.Bad day→6" yields "D". The result is
        // null when there is no letter and may be lowercase.
        Matcher matcher = pattern.matcher(originalOption);

        // 获取最后一个匹配项（处理可能的多字母情况）
        String lastMatch = null;
        while (matcher.find()) {
            lastMatch = matcher.group();
        }
        return lastMatch;
    }

    /**
     * Returns the text after "<letter>." up to the next "A." to "D." or the end of the text. For
     * example, analysis "A.Calm B.Bold" with letter "b" yields "Bold". With a null argument, no
     * match, or an empty slice, the full analysis is returned unchanged.
     */
    private String getFilteredAnalysis(String fullAnalysis, String letter) {
        if (fullAnalysis == null || letter == null) {
            return fullAnalysis;
        }

        // Uppercased because extractOptionLetter matches case-insensitively and may return a
        // lowercase letter, while this pattern is case-sensitive.
        letter = letter.toUpperCase();
        // 正则匹配格式：
        // 字母后跟句点，捕获直到下一个A-D字母+句点或文本结尾的内容
        Pattern pattern = Pattern.compile(
                letter + "\\.(.*?)(?=[A-D]\\.|$)",
                Pattern.DOTALL  // 启用跨行匹配
        );
        Matcher matcher = pattern.matcher(fullAnalysis);

        if (matcher.find()) {
            String matchedContent = matcher.group(1).trim();
            if (!matchedContent.isEmpty()) {
                return matchedContent;
            } else {
                return fullAnalysis;
            }
        } else {
            return fullAnalysis;
        }
    }

    // 创建问题文本视图
    private TextView createQuestionTextView(String text) {
        TextView questionView = new TextView(context);
        questionView.setId(View.generateViewId());
        questionView.setText(text);
        // The color comes from the imported R class, while the option drawables use the app's R
        // class named in full.
        questionView.setTextColor(ContextCompat.getColor(context, R.color.black));
        questionView.setTextSize(18);
        // These padding and margin values are raw pixels, unlike the dp-converted sizes used for
        // the option views.
        questionView.setPadding(0, 0, 0, 16);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(16, 8, 16, 0);
        questionView.setLayoutParams(params);

        return questionView;
    }

    private TextView createOptionButton(String option, int targetIndex, String originalOption) {
        TextView optionButton = new TextView(context);
        optionButton.setId(View.generateViewId());
        optionButton.setText(option);
        optionButton.setTextSize(16);
        optionButton.setGravity(Gravity.CENTER_VERTICAL);
        optionButton.setTextColor(ContextCompat.getColor(context, R.color.black));

        // A fixed 250dp by 26dp box, converted to pixels through DimenUtil.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DimenUtil.dp2px(context, 250),
                DimenUtil.dp2px(context, 26)
        );
        params.topMargin = DimenUtil.dp2px(context, 20);
        params.gravity = Gravity.CENTER_VERTICAL;
        optionButton.setLayoutParams(params);

        Drawable icon = ContextCompat.getDrawable(context, com.lsrytxrj.cshdf.R.drawable.select_test);
        optionButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        optionButton.setCompoundDrawablePadding(DimenUtil.dp2px(context, 12));

        optionButton.setOnClickListener(v -> {
            // Every TextView child except the first, which is the question text, is reset to the
            // unselected icon; then this option gets the selected icon, so only one option in the
            // container looks selected.
            LinearLayout parentLayout = (LinearLayout) optionButton.getParent();
            for (int i = 0; i < parentLayout.getChildCount(); i++) {
                View child = parentLayout.getChildAt(i);
                if (child instanceof TextView && child != parentLayout.getChildAt(0)) {
                    TextView tv = (TextView) child;
                    Drawable unselectedIcon = ContextCompat.getDrawable(context, com.lsrytxrj.cshdf.R.mipmap.aa_wxz);
                    tv.setCompoundDrawablesWithIntrinsicBounds(unselectedIcon, null, null, null);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            Drawable selectedIcon = ContextCompat.getDrawable(context, com.lsrytxrj.cshdf.R.mipmap.aa_xz3);
            optionButton.setCompoundDrawablesWithIntrinsicBounds(selectedIcon, null, null, null);
            optionButton.setTextColor(ContextCompat.getColor(context, R.color.black));

            // 使用 TestEntity 中存储的所有题目
            List<Question> allQuestions = currentTest.getQuestions();

            // 判断是否是本组最后一个问题
            if (targetIndex >= allQuestions.size() - 1) {
                // 从原始选项提取字母并过滤解析
                String optionLetter = extractOptionLetter(originalOption);
                // This branch is reached when the target is the last question or beyond, so a jump
                // to the last question shows the analysis instead of that question. With five
                // questions, a target index of 4 ends the quiz here. The letter comes from the
                // original option, for example "C" from "C.Bold→5".
                String filteredAnalysis = getFilteredAnalysis(currentTest.getAnalysis(), optionLetter);

                // 触发回调显示解析
                Log.d("AnalysisDebug", "匹配后解析：" + filteredAnalysis);
                if (onAnalysisShowListener != null) {
                    onAnalysisShowListener.showAnalysis(filteredAnalysis);
                }
            } else {
                // 跳转到目标题目
                currentQuestionIndex = targetIndex;
                // Rebinds every row; convert then builds the question at the new index.
                notifyDataSetChanged();

                if (onQuestionChangeListener != null) {
                    // Reported as 1-based: target index 2 of 6 questions gives (3, 6).
                    onQuestionChangeListener.onQuestionChanged(currentQuestionIndex + 1, allQuestions.size());
                }
            }
        });

        return optionButton;
    }

    /**
     * Returns the marker number minus one, clamped to 0 through total minus one: with 5 questions,
     * "A.Yes→9" gives 4 and "→0" gives 0. With no marker, or with a number too large for an int,
     * it falls back to the question after currentQuestionIndex, capped at the last question.
     */
    private int parseTargetIndex(String originalOption, int totalQuestions) {
        Matcher matcher = TARGET_PATTERN.matcher(originalOption);
        if (matcher.find()) {
            try {
                int target = Integer.parseInt(matcher.group(2)) - 1;
                return Math.max(0, Math.min(target, totalQuestions - 1));
            } catch (NumberFormatException e) {
                Log.e("ParseIndex", "解析数字失败：" + originalOption);
            }
        }
        // Uses currentQuestionIndex at build time, which is the question being shown, so an option
        // without a marker leads to the following question.
        return Math.min(currentQuestionIndex + 1, totalQuestions - 1);
    }
    /**
     * Removes arrow-plus-letter tags and then the jump marker, while the leading label stays:
     * "A.Yes→3" becomes "A.Yes". Any hyphen or arrow followed by a letter from A to D is also
     * removed, for example "-B".
     */
    private String cleanOptionText(String option) {
        if (option == null) return "";
        // 去除选项文本中可能存在的其他箭头标记和字母
        option = option.trim()
                .replaceAll("[-→>]+\\s?[A-D]", "")
                .trim();
        // 移除跳转标记
        option = TARGET_PATTERN.matcher(option)
                .replaceAll("")
                .trim();
        return option;
    }
    /**
     * Splits the analysis off at the "答案解析" heading with either colon. Because split cuts at every
     * heading, only the text between the first heading and any second one is kept. The placeholder
     * "暂无解析" is stored when there is no heading or the analysis is blank.
     */
    private void parseContent(String content, TestEntity testEntity) {
        content = content.replaceAll("\r\n", "\n"); // 标准化换行

        String[] analysisSplit = content.split("答案解析[：:]");
        String coreContent = analysisSplit.length > 0 ? analysisSplit[0] : content;
        if (analysisSplit.length > 1) {
            String fullAnalysis = analysisSplit[1].trim();
            if (!fullAnalysis.isEmpty()) {
                testEntity.setAnalysis(fullAnalysis); // 存储有效解析
            } else {
                testEntity.setAnalysis("暂无解析");
            }
        } else {
            testEntity.setAnalysis("暂无解析");
        }
        // 分割题目（按数字+句点的题号分割）
        String[] closedQuestionsData = coreContent.split("\n\\s*(?=\\d+\\.)");

        List<Question> questions = new ArrayList<>();
        for (String data : closedQuestionsData) {
            data = data.trim();
            if (data.isEmpty()) continue;

            // The first line is the question text and the rest holds the options; a chunk with no
            // newline, such as a lone heading line, is dropped.
            String[] questionData = data.split("\n", 2);
            if (questionData.length >= 2) {
                String questionText = questionData[0].trim();
                // Options are split on any whitespace, so an option cannot contain spaces:
                // "A.Yes→2 B.No→3" becomes two options.
                String[] allOptionStrings = questionData[1].trim().split("\\s+");

                List<String> originalOptions = new ArrayList<>(); // 存储含关联关系的原始选项
                List<String> pureOptions = new ArrayList<>();     // 存储去除关联标记的纯选项
                for (String optionStr : allOptionStrings) {
                    optionStr = optionStr.trim();
                    if (optionStr.isEmpty()) continue;
                    originalOptions.add(optionStr);                // 保留原始格式（如 A→1）

                    pureOptions.add(cleanOptionText(optionStr));
                }
                // Arguments are the question text, the original options and then the pure options.
                questions.add(new Question(questionText, originalOptions, pureOptions));
            }
        }

        // Stored even when empty; convert then returns early on every later bind, because the list
        // is empty rather than null and is not parsed again.
        testEntity.setQuestions(questions); // 存储解析后的所有问题
    }

    public void setOnQuestionChangeListener(OnQuestionChangeListener listener) {
        this.onQuestionChangeListener = listener;
    }

    public void setOnAnalysisShowListener(OnAnalysisShowListener listener) {
        this.onAnalysisShowListener = listener;
    }

    private boolean isABCDOption(String line) {
        if (line == null) return false;
        line = line.trim();
        // 允许 ->、→、-、— 等符号后接字母A-D
        return line.matches(".*[->→\\-—－＞]+\\s*[A-D].*");
    }
}
