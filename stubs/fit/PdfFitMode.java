// Stand-in for barteksc android-pdf-viewer FitPolicy.
package fit;

public enum PdfFitMode {
    WIDTH
}
