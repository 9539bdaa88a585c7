package models;

import java.util.ArrayList;
import java.util.List;

import model.Paper;

/** One subject of a branch and category, with its papers. */
public class SubjectItem {
    public String subjectId;
    public String title;
    public String branch;
    public String category;
    public List<Paper> papers = new ArrayList<>();
}
