package com.jaldador.uno.mymodel;

import java.util.List;

/**
 * A quiz question and its two or three answers.
 */
public class TestProblem {
    public final String context;
    public final List<String> optList;

    public TestProblem(String context, List<String> optList) {
        this.context = context;
        this.optList = optList;
    }

    public String getContext() {
        return context;
    }

    public List<String> getOptList() {
        return optList;
    }
}
