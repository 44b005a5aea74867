package com.dorlevan.lambda

data class Context(
    val id: String,
    val module: String,
    val instanceId: String,
    val type: String,
    val registers: Map<String, String>,
    val arrays: Map<String, List<List<String>>>,
    val selectedRowIndex: Map<String, Int>,
    val modifiedRegisters: List<String>,
    val modifiedArrays: List<String>,
    val registersAlias: Map<String, String>? = mapOf(),
    val arraysAlias: Map<String, String>? = mapOf(),
    val parameters: Map<String, String>? = mapOf()
) {
    class Builder {

        private var id: String = ""
        private var module: String = ""
        private var instanceId: String = ""
        private var type: String = ""
        private var registers: Map<String, String> = mapOf()
        private var arrays: Map<String, List<List<String>>> = mapOf()
        private var selectedRowIndex: Map<String, Int> = mapOf()
        private var modifiedRegisters: List<String> = listOf()
        private var modifiedArrays: List<String> = listOf()
        private var registersAlias: Map<String, String> = mapOf()
        private var arraysAlias: Map<String, String> = mapOf()
        private var parameters: Map<String, String> = mapOf()

        /**
         * @param id = ID.
         */
        fun setId(id: String) = apply { this.id = id }

        /**
         * @param module = Module.
         */
        fun setModule(module: String) = apply { this.module = module }

        /**
         * @param instanceId = Instance ID.
         */
        fun setInstanceId(instanceId: String) = apply { this.instanceId = instanceId }

        /**
         * @param type = Type.
         */
        fun setType(type: String) = apply { this.type = type }

        /**
         * @param registers = Registers.
         */
        fun setRegisters(registers: Map<String, String>) = apply { this.registers = registers }

        /**
         * @param arrays = Arrays.
         */
        fun setArrays(arrays: Map<String, List<List<String>>>) =
            apply { this.arrays = normalizeArrays(arrays) }

        /**
         * @param selectedRowIndex = Selected row index.
         */
        fun setSelectedRowIndex(selectedRowIndex: Map<String, Int>) =
            apply { this.selectedRowIndex = selectedRowIndex }

        /**
         * @param modifiedRegisters = Modified registers.
         */
        fun setModifiedRegisters(modifiedRegisters: List<String>) =
            apply { this.modifiedRegisters = modifiedRegisters }

        /**
         * @param modifiedArrays = Modified arrays.
         */
        fun setModifiedArrays(modifiedArrays: List<String>) =
            apply { this.modifiedArrays = modifiedArrays }

        /**
         * @param registersAlias = Registers alias.
         */
        fun setRegistersAlias(registersAlias: Map<String, String>) =
            apply { this.registersAlias = registersAlias }

        /**
         * @param arraysAlias = Arrays alias.
         */
        fun setArraysAlias(arraysAlias: Map<String, String>) =
            apply { this.arraysAlias = arraysAlias }

        /**
         * @param parameters = Parameters
         */
        fun setParameters(parameters: Map<String, String>) = apply { this.parameters = parameters }

        /**
         * Build the Context object ensuring that all properties have
         * default values in case they were not filled.
         *
         * In case of setting the arrays data ensure that all columns
         * in all rows have default values.
         *
         * @return new valid Context object
         */
        fun build(): Context {
            return Context(
                id,
                module,
                instanceId,
                type,
                registers,
                arrays,
                selectedRowIndex,
                modifiedRegisters,
                modifiedArrays,
                registersAlias,
                arraysAlias,
                parameters
            )
        }

        /**
         * Rebuild the specific table if any of the columns is not defined
         * ensuring that all columns will have a default value.
         *
         * @return new valid table
         */
        private fun normalizeRows(rows: List<List<String>>): List<List<String>> {
            if (rows.isEmpty()) {
                return rows
            }
            val columnsSizes = rows.map { row -> row.size }
            val maxColumns = columnsSizes.maxOrNull()

            return rows.map { row -> padRow(maxColumns!!, row) }
        }

        /**
         * @param map = Tables to normalize.
         *
         * @return A new valid list of normalized tables.
         */
        fun normalizeArrays(map: Map<String, List<List<String>>>) : Map<String, List<List<String>>> {
            return map.mapValues { normalizeRows(it.value) }
        }

        /**
         * @param columnsSize = max size to pad.
         * @param row         = row to pad.
         *
         * @return A new valid row.
         * In case the row is padded a new row is returned.
         */
        private fun padRow(columnsSize: Int, row: List<String>): List<String> {
            if (row.size == columnsSize) {
                return row // no need to pad
            }

            return row + List(columnsSize - row.size) { _ -> "" }
        }
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
