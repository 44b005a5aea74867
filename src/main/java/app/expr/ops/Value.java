package app.expr.ops;

/**
 * Интерфейс описывает поведение обьектов для операций с Boolean,Double,String.
 */
public interface Value {

    /** Код типа значения: 1 - Double, 2 - Boolean, 3 - String */
    public int getKind();

    public Object getValue();

    /**
     * Выполняет переданную операцию <b>operator</b> с переданным объектом
     * <b>expr</b>, а результат преобразует в объект типа <b>Value</b>
     *
     * @param expr Значение, с которым производим операцию
     * @param operator Оператор
     * @return объект типа <b>Value</b> в который преобразован результат
     * операции
     */
    public Value apply(Value expr, String operator);
    
}
