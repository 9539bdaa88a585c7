package models;

import java.util.ArrayList;
import java.util.List;

/** One quiz question; selectedOption is -1 until answered, correctOption is 0-based. */
public class Question {
    public String text;
    public String explanation = "";
    public List<String> options = new ArrayList<>();
    public int selectedOption = -1;
    public int correctOption;
}
