/*
 * Pairs a comma-separated group of option names with an answer and a hot key, which is the empty
 * string when the two-argument constructor is used.
 */
package com.pelbeRel.Trivia.pyramidking;

public class CustomOption {

    private String optionGroup;
    private String optionAnswer;
    private String hotKey;

    public CustomOption(String group, String option, String hotKey) {
        optionGroup = group;
        optionAnswer = option;
        this.hotKey=hotKey;
    }
    public CustomOption(String group, String option) {
        optionGroup = group;
        optionAnswer = option;
        hotKey="";
    }

    public String getOptionGroup() {
        return optionGroup;
    }

    public void setOptionGroup(String optionGroup) {
        this.optionGroup = optionGroup;
    }

    public String getOptionAnswer() {
        return optionAnswer;
    }

    public String getHotKey() {
        return hotKey;
    }

    /**
     * Splits optionGroup at commas and compares each piece to option with both sides trimmed:
     * group "a, b" with option " b" gives true, option "c" gives false.
     */
    boolean hasOption(String option){

        for (String opt : optionGroup.split(",")){

            if(opt.trim().equals(option.trim())){

                return true;
            }
        }

        return false;
    }
}
