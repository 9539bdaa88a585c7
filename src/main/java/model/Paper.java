package model;

/** One paper of a subject: its title and its storage name without extension. */
public class Paper {
    public String name;
    public String pdfPath;
}
