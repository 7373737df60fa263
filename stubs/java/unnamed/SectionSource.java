// Stand-in for an outside library's object that PmtSectionReader's five-argument constructor takes
// (its first part); the library is not identified and nothing in the app builds that form.
package unnamed;

public interface SectionSource {
}
