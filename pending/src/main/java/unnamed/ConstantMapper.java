package unnamed;

import android.database.Cursor;

/**
 * Returns the same wrapped mapper for every row and never reads from the cursor.
 */
final class ConstantMapper<T, R> implements bam<Cursor, bam<Cursor, Book>> {
    @Override
    public final bam<Cursor, Book> a(Cursor it) {
        bik.b(it, "it");
        return mapper;
    }

    ConstantMapper(bam mapper) {
        this.mapper = mapper;
    }

    final bam mapper;
}
