/*
 * Builds the soul quiz from fixed text and holds the topic labels. Each PROBLEMS entry is split on
 * bars into a TestProblem, with the first part as the question and the rest as its answers. The
 * quiz list is rebuilt on every call to getTestProblemList. The label array is handed out as it
 * is.
 */
package com.jaldador.uno.mymodel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The soul quiz's questions and the topic labels.
 */
public class DataModel {
    /**
     * Each entry: the question, then its answers, split by |.
     */
    public static final String[] PROBLEMS = {
            "周末你更愿意怎么过？|宅在家里|出门约朋友|一个人去旅行",
            "你相信一见钟情吗？|相信|不相信",
            "吵架之后你会先低头吗？|会|不会|看情况",
            "你更喜欢哪种天气？|晴天|雨天|雪天",
            "理想的约会地点是？|电影院|咖啡馆|游乐园",
            "你是早起的人还是夜猫子？|早起|夜猫子",
            "旅行时你更看重什么？|风景|美食|同行的人",
            "你会记住纪念日吗？|一定会|偶尔忘记|从来不记",
            "你喜欢养宠物吗？|喜欢猫|喜欢狗|都不喜欢",
            "遇到难题你会？|自己解决|找朋友商量",
            "你更喜欢哪种音乐？|流行|摇滚|古典",
            "你能接受异地恋吗？|能|不能|要看距离",
            "你觉得自己是内向还是外向？|内向|外向",
            "对方迟到半小时，你会？|耐心等待|打电话催|直接离开",
            "你更喜欢收到什么礼物？|亲手做的|实用的|贵重的",
            "你会主动表白吗？|会|不会",
            "你在朋友中是什么角色？|开心果|倾听者|组织者",
            "你更喜欢看哪类电影？|喜剧|爱情|悬疑",
            "下雨天没带伞，你会？|冒雨跑回去|等雨停|打车",
            "你对另一半的第一要求是？|性格好|有共同爱好|长得好看",
            "你习惯怎样表达爱意？|说出来|用行动|送礼物",
            "你能接受对方看你的手机吗？|能|不能",
            "晚饭你更想吃什么？|火锅|烧烤|家常菜",
            "你觉得缘分重要吗？|很重要|事在人为",
            "假期你更想去哪里？|海边|山里|大城市"
    };

    public static final String[] LABELS = {"情感", "旅行", "美食", "电影", "音乐", "运动", "宠物", "读书", "游戏", "摄影", "职场"};

    public static List<TestProblem> getTestProblemList() {
        List<TestProblem> problems = new ArrayList<>();
        for (String problem : PROBLEMS) {
            // The bar is escaped because split takes a regular expression, and a bare | would
            // match the empty string. An entry with three bars yields four parts.
            List<String> parts = Arrays.asList(problem.split("\\|"));
            // The first part is the question and the rest are the answers. For an entry with three
            // bars that is one question and three answers. An entry with no bar would give an
            // empty answer list.
            problems.add(new TestProblem(parts.get(0), parts.subList(1, parts.size())));
        }
        return problems;
    }

    public static String[] getLabel() {
        // This returns the shared static array, so a caller that writes into it changes the labels
        // for every later caller.
        return LABELS;
    }
}
