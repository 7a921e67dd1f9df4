/*
 * Deletes a file or a whole directory tree. The walk runs bottom-up, so each directory's entries
 * are deleted before the directory itself. A failed deletion does not stop the walk, and the
 * remaining entries are still tried.
 */
package kotlin.io;

import java.io.File;

import kotlin.collections.AbstractIterator;

public final class FilesKt extends FilesKt__FilePathComponentsKt {
    public static void deleteRecursively(File file) {
        // Children are visited before their parent directory
        FileTreeWalk walk = new FileTreeWalk(file, FileWalkDirection.BOTTOM_UP);
        AbstractIterator fileTreeWalkIterator = walk.new FileTreeWalkIterator();
        boolean allDeleted = true;
        while (fileTreeWalkIterator.hasNext()) {
            File child = (File) fileTreeWalkIterator.next();
            if ((child.delete() || !child.exists()) && allDeleted) {
                allDeleted = true;
            } else {
                allDeleted = false;
            }
        }
    }
}
