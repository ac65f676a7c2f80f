/* Solicitud de aulas: los pasos del asistente y la revision del Web Master. */

/* Paso 0: el tipo de aula elegido muestra el aula origen (clonada) o el aviso del aula estandar. */
function controlSolicitudAula1(formulario, radio) {
	$('#divOcultoSolicitud').toggle(radio.value == 'clonada');
	$('#objetoDescripcionEstandar').toggle(radio.value == 'estandar');
	$('#imagenCrearComisiones').toggle(radio.value != 'estandar' && radio.value != 'publica');
}

/* Elegir un aula origen es pedir un aula clonada. */
function controlSolicitudAula2(combo, formulario) {
	if (combo.value != '-1')
		$(formulario).find("input[name='radioSolicitudAula'][value='clonada']").prop('checked', true);
}

/* Controla los datos del paso y va al paso pedido; el boton "Atras" (_0) no controla. */
function validarFormularioSolicitudAula(idBoton, accion, pagina, paso, formulario) {
	if (idBoton.substr(-2) != '_0') {
		var tipo = $(formulario).find("input[name='radioSolicitudAula']:checked").val();
		if (paso == 0 && tipo == 'clonada' && (!formulario.comboSolicitudAulaClonada || formulario.comboSolicitudAulaClonada.value == '-1')) {
			alert(formulario.comboSolicitudAulaClonada ? 'Seleccione el aula origen.' : 'No posee aulas anteriores para copiar: elija otro tipo de aula.');
			return;
		}
		if (paso == 1) {
			var org = formulario.selectOrg.value == 'MisOrg' ? formulario.facultad_Propias : formulario.facultad_Todas;
			if (!org || org.value == '' || org.value == 'Seleccionar') {
				alert('Seleccione la organizacion del aula.');
				return;
			}
		}
		if (paso == 2 && formulario.apellido && formulario.apellido.value == '') {
			alert('Agregue el docente responsable del aula.');
			return;
		}
		if (!formulario.reportValidity())
			return;
	}
	formulario.Accion.value = accion;
	desactivarBoton(idBoton);
	formulario.action = pagina;
	formulario.submit();
}

/* Lista de todas las organizaciones en lugar de las propias. */
function mostrarComboTodasOrganizaciones() {
	$('#MisOrganizaciones').hide();
	$('#TodasOrganizaciones').show();
	$('#selectOrg').val('TodasOrg');
}

function habilitarOnLine(casilla, formulario) {
	$('#divCheckboxInscOnlineCodigo').toggle(casilla.checked);
	if (!casilla.checked) {
		$(formulario.InscripcionOnLineCodigo).prop('checked', false);
		$('#divCheckboxInscOnlineValor').hide();
	}
}

function habilitarCodigoOnLine(casilla, formulario) {
	$('#divCheckboxInscOnlineValor').toggle(casilla.checked);
}

/* Muestra tantas comisiones como pide el numero. */
function displayComisiones(prefijo, formulario) {
	var cantidad = parseInt(formulario.cantidadComisiones.value) || 1;
	for (var i = 1; i <= parseInt(formulario.comisionesPosibles.value); i++)
		$('#' + prefijo + i).toggle(i <= cantidad);
	$('#tipoComision small').text(cantidad <= 1 ? 'Comisi\u00f3n \u00danica' : 'M\u00faltiples comisiones');
}

function tildandoCheckboxDocentesEnComision(casilla, nombre, formulario) {
	$(formulario).find("input[name='" + nombre + "']:not(:disabled)").prop('checked', casilla.checked);
}

/* Migracion: las opciones de materiales se ven si se migran. */
function habilitarMigracion(radio) {
	$('#divMigracion').toggle(radio.value == 'SI');
}

/* Web Master: crea el aula de la solicitud. */
function setearAccionYsubmitCreacionAula(accion, formulario) {
	$('#mostrarEnProceso').show();
	formulario.Accion.value = accion;
	desactivarBoton('botonCrearAula');
	formulario.submit();
}

/* Web Master: cambia el estado de la solicitud y vuelve al listado. */
function setearAccionPaginaDondeIrYsubmitCreacionAula(accion, formulario, pagina) {
	formulario.Accion.value = accion;
	formulario.action = pagina;
	formulario.submit();
}
