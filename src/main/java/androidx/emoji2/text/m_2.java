package androidx.emoji2.text;

/**
 * The type converters of the event database. An action's type is written as its name and read back
 * through graphics.PaintMappings, which EventDaoImpl calls directly.
 */
public final class m_2 {
}
