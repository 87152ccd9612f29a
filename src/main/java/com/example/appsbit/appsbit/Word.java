package com.example.appsbit.appsbit;

/**
 * One chapter of the topic list: its number and its title.
 */
public class Word {
    private final String mNumber;
    private final String mTitle;

    public Word(String number, String title) {
        mNumber = number;
        mTitle = title;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getTitle() {
        return mTitle;
    }
}
