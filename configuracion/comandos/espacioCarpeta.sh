#!/bin/bash
# espacioCarpeta.sh <carpeta> --output=used|avail: espacio del disco de la carpeta, con el encabezado
# de df en castellano (Usados / Disp), que quien llama descarta
df "$@" | sed '1s/Used/Usados/; 1s/Avail/Disp/'
