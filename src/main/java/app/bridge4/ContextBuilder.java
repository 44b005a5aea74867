package app.bridge4;

import com.dorlevan.lambda.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.bitmap.cache.ChainedIterator;
import app.configuration.ConfigurationPage;
import app.config.api.ConfigurationReader;
import puzzle.grid.WordGrid;
import app.prefs.Preferences;
import decoding.StringDecoderE;
import app.strings.StringHelper;
import texts.StringDecoder;
import texts.StringTableG;
import texts.StringTableJ;

public class ContextBuilder {

    public final ConfigurationReader registers;

    public ContextBuilder(ConfigurationReader registers) {
        this.registers = registers;
    }

    public final boolean differs(String s1, String s2) {
        boolean differs = false;
        if (s1 != null) {
            try {
                differs = !s1.equals(s2);
            } catch (AppBridgeErrorH appBridgeErrorH) {
            }
        }
        return differs;
    }

    public final int maxRowCount(List<List<String>> list) {
        try {
            int max = 0;
            for (List<String> cells : list) {
                max = Math.max(cells.size(), max);
            }
            return max;
        } catch (AppBridgeErrorH appBridgeErrorH) {
            return 0;
        }
    }

    public void applyContext(Context context, ConfigurationPage stateRepository) {
        try {
            // Registers
            for (String key : context.getModifiedRegisters()) {
                int registerId = Integer.parseInt(key);
                String oldValue = Preferences.getInstance().getRegister(stateRepository, registerId);
                String newValue = (String) context.getRegisters().get(key);
                if (differs(newValue, oldValue)) {
                    Preferences.getInstance().setRegister(stateRepository, registerId, newValue);
                }
            }

            // Arrays
            for (String key : context.getModifiedArrays()) {
                List<List<String>> arrays = (List<List<String>>) context.getArrays().get(key);
                Map<String, Integer> context_selected_row_index = context.getSelectedRowIndex();
                int row_count = arrays.size();
                int col_count = maxRowCount(arrays);

                Preferences.getInstance().setRowCount(stateRepository, Integer.parseInt(key), col_count);
                for (int i = 0; i < row_count; i++) {
                    Preferences.getInstance().addRow(stateRepository, Integer.parseInt(key));
                }
                WordGrid grid = Preferences.getInstance().getGrid(stateRepository, Integer.parseInt(key));
                String id = String.valueOf(grid.getValue());
                // Restore the selected row when the context carries one for this grid
                if ((!context_selected_row_index.isEmpty()) && context_selected_row_index.containsKey(id)) {
                    grid.setSelected(context_selected_row_index.get(id));
                }

                for (int row = 0; row < arrays.size(); row++) {
                    List<String> current = arrays.get(row);
                    int col = 0;
                    for (String item : current) {
                        grid.setCellByCode(row, ++col, item);
                    }

                }
                Preferences.getInstance().saveGrid(stateRepository, grid);
            }
        } catch (AppBridgeErrorH appBridgeErrorH) {
        }
    }

    public Context buildContext(ConfigurationPage stateRepository) {
        try {
            Map<String, String> registers = new HashMap<>();
            Map<String, List<List<String>>> arrays = new HashMap<>();
            Iterator<Integer> it = new ChainedIterator<Integer>(Arrays.asList(Preferences.getInstance().registerIndices(stateRepository).iterator(), Preferences.getInstance().globalRegisterIndices().iterator()));
            while (it.hasNext()) {
                Integer k = it.next();

                String register = Preferences.getInstance().getRegister(stateRepository, k);
                registers.put(k.toString(), register);
            }
            Map<String, Integer> selectedRowIndex = new HashMap<>();
            it = new ChainedIterator<Integer>(Arrays.asList(Preferences.getInstance().arrayIndices(stateRepository).iterator(), Preferences.getInstance().globalArrayIndices().iterator()));
            while (it.hasNext()) {
                Integer k = it.next();

                WordGrid matrix = Preferences.getInstance().getGrid(stateRepository, k);
                String[][] array = matrix.toArray2D();
                List<List<String>> current = new ArrayList<List<String>>();
                for (String[] row : array) {
                    current.add(Arrays.asList(row));
                }
                arrays.put(k.toString(), current);
                selectedRowIndex.put(k.toString(), matrix.getSelected());
            }

            String id;
            if (stateRepository != null) {
                id = stateRepository.getKey();
            } else {
                int seed = StringHelper.randomOneToSeventyFive();
                id = StringHelper.transform((seed * 4) % seed != 0 ? StringDecoderE.decode(2, "") : "", 3);
            }
            String instanceId;
            if (stateRepository != null) {
                instanceId = String.valueOf(stateRepository.getIndex());
            } else {
                int seed = StringHelper.randomOneToSeventyFive();
                instanceId = StringHelper.transform((seed * 3) % seed == 0 ? "" : StringDecoder.decode("", 95, 77), 5);
            }
            String module;
            if (stateRepository != null) {
                module = stateRepository.getName();
            } else {
                int seed = StringHelper.randomOneToSeventyFive();
                module = StringHelper.transform((seed * 2) % seed == 0 ? "" : StringTableG.decode(97, 90, ""), 2);
            }
            String type;
            if (stateRepository != null) {
                type = stateRepository.getType();
            } else {
                int seed = StringHelper.randomOneToSeventyFive();
                type = StringHelper.transform((seed * 3) % seed != 0 ? StringTableJ.decode("", 53, 49) : "", 3);
            }

            return new Context.Builder()
                    .setId(id)
                    .setInstanceId(instanceId)
                    .setModule(module)
                    .setType(type)
                    .setRegisters(registers)
                    .setArrays(arrays)
                    .setSelectedRowIndex(selectedRowIndex)
                    .setRegistersAlias(this.registers.getGlobalAliases())
                    .setArraysAlias(this.registers.getAliases())
                    .setParameters(this.registers.getParameterMap())
                    .build();
        } catch (AppBridgeErrorH appBridgeErrorH) {
            return null;
        }
    }
}
