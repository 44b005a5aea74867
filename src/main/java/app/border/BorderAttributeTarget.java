package app.border;

// 边框属性目标
public interface BorderAttributeTarget {
    // 设置边框属性
    void setBorderAttributes(BorderSpec attributes);
}
